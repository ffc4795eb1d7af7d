// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;

public class MovementController {
    protected final MobEntity field_75648_a;
    private double wantedX, wantedY, wantedZ, speedModifier;
    private boolean hasWanted;

    public MovementController(MobEntity mob) {
        this.field_75648_a = mob;
    }

    public void func_75642_a(double x, double y, double z, double speed) {
        wantedX = x;
        wantedY = y;
        wantedZ = z;
        speedModifier = speed;
        hasWanted = true;
    }

    // Sets the horizontal motion straight toward the wanted position (speed = modifier * movement speed).
    public void func_75641_c() {
        if (!hasWanted) return;
        hasWanted = false;
        MobEntity mob = field_75648_a;
        double dx = wantedX - mob.func_226277_ct_(), dz = wantedZ - mob.func_226281_cx_();
        double distance = Math.sqrt(dx * dx + dz * dz);
        if (distance < 1.0E-4) return;
        double speed = Math.min(distance, speedModifier * mob.func_233637_b_(Attributes.field_233821_d_));
        // Unlike Minecraft, which turns the yaw at most 90 degrees a tick and sets a forward speed
        // for travel to apply, this writes the motion vector and snaps the yaw.
        mob.func_213317_d(new Vector3d(dx / distance * speed, mob.func_213322_ci().field_72448_b, dz / distance * speed));
        mob.field_70177_z = (float) (MathHelper.func_181159_b(dz, dx) * 180 / Math.PI) - 90F;
    }
}
