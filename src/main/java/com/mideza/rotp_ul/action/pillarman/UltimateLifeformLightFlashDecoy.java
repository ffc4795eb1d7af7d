/*
 * Light flash variant that first runs the parent's blinding and then, on the server, adds
 * afterimages to the user through its living-util capability. It keeps the parent's LIGHT-mode
 * unlock check.
 */
package com.mideza.rotp_ul.action.pillarman;

import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.action.non_stand.NonStandAction;
import com.github.standobyte.jojo.capability.entity.LivingUtilCapProvider;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

/**
 * The light flash that also leaves the user's afterimages behind as decoys.
 */
public class UltimateLifeformLightFlashDecoy extends UltimateLifeformLightFlash {

    public UltimateLifeformLightFlashDecoy(NonStandAction.Builder builder) {
        super(builder);
    }

    @Override
    protected void perform(World world, LivingEntity user, INonStandPower power, ActionTarget target) {
        // The parent checks the side itself, so the blinding is unchanged and this override only
        // adds the decoys.
        super.perform(world, user, power, target);
        if (!world.func_201670_d()) {
            // A user with no living-util capability gets the flash but no decoys.
            user.getCapability(LivingUtilCapProvider.CAPABILITY).ifPresent(cap -> cap.addAfterimages(6, 200));
        }
    }
}
