// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

// Vanilla thrown and shot projectiles: check what they hit (and vanish on a hit), then move.
public abstract class ThrowableEntity extends ProjectileEntity {
    protected ThrowableEntity(EntityType<? extends ThrowableEntity> type, World world) {
        super(type, world);
    }

    @Override
    public void func_70071_h_() {
        checkImpact();
        if (func_70089_S()) super.func_70071_h_();
    }

    @Override
    protected void func_70227_a(RayTraceResult result) {
        super.func_70227_a(result);
        func_70106_y();
    }
}
