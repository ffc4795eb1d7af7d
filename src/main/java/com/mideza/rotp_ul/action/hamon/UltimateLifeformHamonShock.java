/*
 * Shocks a living target for as long as the action is held. On each held tick with requirements
 * met, the side where world.func_201670_d() is true plays the spark loop sound and makes 2
 * particles. The other side deals 0.5 damage and, only when that lands, stacks a level 0 burn and
 * takes 800 / 20 = 40 from the hamon charge.
 */
package com.mideza.rotp_ul.action.hamon;

import com.github.standobyte.jojo.action.ActionConditionResult;
import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.client.sound.HamonSparksLoopSound;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.github.standobyte.jojo.util.mc.MCUtil;
import com.mideza.rotp_ul.action.UltimateLifeformAction;
import com.mideza.rotp_ul.client.particles.CustomParticles;
import com.mideza.rotp_ul.init.AddonPowers;
import com.mideza.rotp_ul.util.CustomDamageSources;
import com.mideza.rotp_ul.util.KarsUtil;

import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

import top.theillusivec4.caelus.api.CaelusApi;

/**
 * Held. Every tick it shocks the targeted living entity and takes a twentieth of its cost
 * from the hamon charge.
 */
public class UltimateLifeformHamonShock extends UltimateLifeformAction {

    public UltimateLifeformHamonShock(Builder builder) {
        // 800 divides by 20 evenly, so 20 landed ticks at 40 each use exactly the 800 cost.
        super(builder.holdType().setDamage(0.5F).hamonCost(800));
    }

    @Override
    protected ActionConditionResult checkHeldItems(LivingEntity user, INonStandPower power) {
        // The same free-hands and ELYTRA_FLIGHT or chest-item rule as the other hamon actions.
        if (MCUtil.isHandFree(user, Hand.MAIN_HAND) && MCUtil.isHandFree(user, Hand.OFF_HAND)
                && (user.func_110148_a(CaelusApi.ELYTRA_FLIGHT.get()).func_111125_b() != 1
                        || user.func_184582_a(EquipmentSlotType.CHEST).func_77973_b() == Items.field_185160_cR.getItem())) {
            return ActionConditionResult.POSITIVE;
        }
        return conditionMessage("hands");
    }

    @Override
    protected void holdTick(World world, LivingEntity user, INonStandPower power, int ticksHeld, ActionTarget target, boolean requirementsFulfilled) {
        // Ticks where requirements fail or the target is not living do nothing, and take no
        // charge.
        if (requirementsFulfilled && target.getEntity() instanceof LivingEntity) {
            LivingEntity targetEntity = (LivingEntity) target.getEntity();
            if (world.func_201670_d()) {
                HamonSparksLoopSound.playSparkSound(targetEntity, targetEntity.func_174813_aQ().func_189972_c(), 1.0F, true);
                CustomParticles.createUltimateHamonSparkParticles(targetEntity, targetEntity.func_226282_d_(1.0), targetEntity.func_226283_e_(Math.random()), targetEntity.func_226287_g_(1.0), 2);
            }
            else if (KarsUtil.dealUltimateHamonDamage(targetEntity, getDamage(), user, null)) {
                CustomDamageSources.stackUltimateHamonBurn(targetEntity, 0);
                // Charge is drawn per landed tick, so ticks whose damage fails cost nothing.
                power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).ifPresent(data -> data.consumeHamonCharge(getHamonCost() / 20));
            }
        }
    }
}
