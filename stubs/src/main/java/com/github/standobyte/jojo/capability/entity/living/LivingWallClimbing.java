// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.capability.entity.living;

import java.util.Optional;

import com.github.standobyte.jojo.capability.entity.LivingUtilCap;
import com.github.standobyte.jojo.capability.entity.LivingUtilCapProvider;

import net.minecraft.entity.LivingEntity;

public class LivingWallClimbing {
    private final LivingEntity entity;
    /**
     * Nothing in this stub changes it, so the speed is always 1.
     */
    private float wallClimbSpeed = 1;

    public LivingWallClimbing(LivingEntity entity) {
        this.entity = entity;
    }

    public static Optional<LivingWallClimbing> getHandler(LivingEntity entity) {
        return entity.getCapability(LivingUtilCapProvider.CAPABILITY).resolve().map(LivingUtilCap::getWallClimbing);
    }

    public float getWallClimbSpeed() {
        return wallClimbSpeed;
    }
}
