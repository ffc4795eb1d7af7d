/*
 * Extends UltimateLifeformSmallSandstorm with a Builder that starts at 8 damage and a perform that
 * fires one shootWave(2.5F, 1.25F, 40, 1.0F) where world.func_201670_d() is false. getThis returns
 * this Builder type, so chained builder calls keep the subclass.
 */
package com.mideza.rotp_ul.action.pillarman;

import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

/**
 * Shift variation of the small sandstorm: one large blast once the hold fires.
 */
public class UltimateLifeformDivineSandstorm extends UltimateLifeformSmallSandstorm {

    public static class Builder extends UltimateLifeformSmallSandstorm.Builder {

        public Builder() {
            damage = 8F;
        }

        @Override
        protected Builder getThis() {
            return this;
        }
    }

    public UltimateLifeformDivineSandstorm(Builder builder) {
        super(builder);
    }

    @Override
    protected void perform(World world, LivingEntity user, INonStandPower power, ActionTarget target) {
        if (!world.func_201670_d()) {
            shootWave(world, user, 2.5F, 1.25F, 40, 1.0F);
        }
    }
}
