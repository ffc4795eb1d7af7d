/*
 * Each event call raises a per-entity counter, then isLiquidWalking decides whether the entity
 * stays on the fluid. Once the counter has reached 10, that check also takes one
 * waterWalkingTickCost from the hamon charge. The event handler then emits spark particles and
 * resets the counter, so the cost and the particles share one 10-call cycle.
 */
package com.mideza.rotp_ul.action.hamon;

import com.github.standobyte.jojo.capability.entity.PlayerUtilCapProvider;
import com.github.standobyte.jojo.client.ClientUtil;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.github.standobyte.jojo.power.impl.nonstand.type.hamon.HamonUtil;
import com.mideza.rotp_ul.client.particles.CustomParticles;
import com.mideza.rotp_ul.init.AddonPowers;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.LivingEntity;
import net.minecraft.fluid.Fluid;
import net.minecraft.fluid.FluidState;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.DamageSource;

// Lets Ultimate Lifeform users walk on liquids, spending hamon charge while doing so.

public class UltimateLifeformLiquidWalking {
    /**
     * One counter per entity (so each logical side's entity has its own), and each event call
     * advances that entity's counter by one.
     */
    private static final Map<LivingEntity, Integer> tickCount = Collections.synchronizedMap(new WeakHashMap<>());
    
    public static boolean onLiquidWalkingEvent(LivingEntity entity, FluidState fluidState) {
        // The counter is raised before isLiquidWalking reads it, so that read always finds a value
        // for this entity.
        tickCount.merge(entity, 1, Integer::sum);
        boolean liquidWalking = isLiquidWalking(entity, fluidState);
        // The counter is reset only inside this branch. For example, calls 1 to 9 raise it to 9,
        // and call 10 costs charge in isLiquidWalking and then resets it here.
        if (liquidWalking && entity.func_70613_aW()) {
            INonStandPower.getNonStandPowerOptional(entity).resolve()
            .flatMap(power -> power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()))
            .ifPresent(hamon -> {
                if (tickCount.get(entity) >= 10) {
                    HamonUtil.emitHamonSparkParticles(entity.field_70170_p, ClientUtil.getClientPlayer(), entity.func_213303_ch(), 0.05F);
                    CustomParticles.createUltimateHamonSparkParticles(null, 
                        entity.func_213303_ch().field_72450_a, entity.func_213303_ch().field_72448_b, entity.func_213303_ch().field_72449_c, 3);
                    tickCount.put(entity, 0);
                }
            });
        }
        return liquidWalking;
    }

    private static boolean isLiquidWalking(LivingEntity entity, FluidState fluidState) {
        // When func_225608_bj_ is true and the double-shift flag is set, walking is refused.
        boolean doubleShift = entity.func_225608_bj_() && entity.getCapability(PlayerUtilCapProvider.CAPABILITY)
                .map(cap -> cap.getDoubleShiftPress()).orElse(false);
        if (doubleShift) {
            return false;
        }
        return INonStandPower.getNonStandPowerOptional(entity).map(power -> {
            return power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).map(ulf -> {
                Fluid fluidType = fluidState.func_206886_c();
                // This reads as (tag field_206959_a and func_70027_ad) or no charge left, so an
                // empty charge stops walking on any fluid.
                if (fluidType.func_207185_a(FluidTags.field_206959_a) && entity.func_70027_ad() || ulf.getHamonCharge() <= 0) {
                    return false;
                }

                entity.func_230245_c_(true);
                // On the server, fluids in tag field_206960_b deal 1 damage unless func_230279_az_
                // or the enchantment check is true.
                if (!entity.field_70170_p.func_201670_d() && fluidType.func_207185_a(FluidTags.field_206960_b) && !entity.func_230279_az_()
                        && !EnchantmentHelper.func_189869_j(entity)) {
                    entity.func_70097_a(DamageSource.field_190095_e, 1.0F);
                }
                // Charge is spent only on calls where the counter is 10 or more, not on every
                // call.
                if (tickCount.get(entity) >= 10) {
                    ulf.consumeHamonCharge(ulf.waterWalkingTickCost());
                }
                // This tick is marked as water walking in the data after any cost is taken.
                ulf.setWaterWalkingThisTick();
                return true;
            }).orElse(false);
        }).orElse(false);
    }
}
