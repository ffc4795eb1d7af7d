/*
 * Gives a lasting effect to nearby living entities while held: each held tick with requirements
 * met refreshes it, on the side where world.func_201670_d() is false only.
 */
package com.mideza.rotp_ul.action.pillarman;

import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.github.standobyte.jojo.util.mc.MCUtil;
import com.mideza.rotp_ul.action.UltimateLifeformAction;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.world.World;

/**
 * Held. The living entities within 32 blocks glow while it is held; the short effect lapses soon
 * after release.
 */
public class UltimateLifeformEnhancedSenses extends UltimateLifeformAction {

    public UltimateLifeformEnhancedSenses(UltimateLifeformAction.Builder builder) {
        super(builder.holdType());
    }

    @Override
    protected void holdTick(World world, LivingEntity user, INonStandPower power, int ticksHeld, ActionTarget target, boolean requirementsFulfilled) {
        if (requirementsFulfilled && !world.func_201670_d()) {
            // Each tick gives a 10 tick Effects.field_188423_x at amplifier 0 to every
            // LivingEntity within 32, since the filter accepts all. It therefore lapses at most 10
            // ticks after the last held tick.
            MCUtil.entitiesAround(LivingEntity.class, user, 32, false, entity -> true)
            .forEach(entity -> entity.func_195064_c(new EffectInstance(Effects.field_188423_x, 10, 0, false, false, false)));
        }
    }
}
