/*
 * Held dash for the ultimate-lifeform power that is always unlocked. On each hold tick with its
 * requirements met, it replaces the user's horizontal motion with a flat push along its yaw,
 * scaled by its movement-speed attribute times the held walk speed, and keeps the vertical motion;
 * the server also adds afterimages.
 */
package com.mideza.rotp_ul.action.pillarman;

import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.action.non_stand.NonStandAction;
import com.github.standobyte.jojo.action.non_stand.PillarmanAction;
import com.github.standobyte.jojo.capability.entity.LivingUtilCapProvider;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

/**
 * Held evasive dash: the user moves where it faces at its movement speed times the held walk
 * speed, leaving afterimages.
 */
public class UltimateLifeformEvasion extends PillarmanAction {

    public UltimateLifeformEvasion(NonStandAction.Builder builder) {
        super(builder);
    }

    @Override
    public boolean isUnlocked(INonStandPower power) {
        return true;
    }

    @Override
    protected void holdTick(World world, LivingEntity user, INonStandPower power, int ticksHeld, ActionTarget target, boolean requirementsFulfilled) {
        if (requirementsFulfilled) {
            // Pitch 0 keeps the push level; for example, a movement speed of 0.1 and a held walk
            // speed of 2 give 0.2 blocks per tick.
            Vector3d dash = Vector3d.func_189986_a(0, user.field_70177_z)
                    .func_186678_a(user.func_233637_b_(Attributes.field_233821_d_) * getHeldWalkSpeed());
            // Only x and z are replaced, so gravity and jumps still act on the user.
            user.func_213293_j(dash.field_72450_a, user.func_213322_ci().field_72448_b, dash.field_72449_c);
            // Only the server adds afterimages, once on every tick the dash is held.
            if (!world.func_201670_d()) {
                user.getCapability(LivingUtilCapProvider.CAPABILITY).ifPresent(cap -> cap.addAfterimages(3, 100));
            }
        }
    }
}
