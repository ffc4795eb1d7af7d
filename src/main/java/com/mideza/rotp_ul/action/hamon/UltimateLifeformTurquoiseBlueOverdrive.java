/*
 * Launches a turquoise-blue hamon overdrive wave entity along the user's facing when both hands
 * are free. The builder sets damage 10, and each use deducts 1500 hamon charge alongside the
 * normal energy cost.
 */
package com.mideza.rotp_ul.action.hamon;

import com.github.standobyte.jojo.action.ActionConditionResult;
import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.github.standobyte.jojo.util.mc.MCUtil;
import com.mideza.rotp_ul.action.UltimateLifeformAction;
import com.mideza.rotp_ul.entity.hamon.UltimateHamonTurquoiseBlueOverdriveEntity;
import com.mideza.rotp_ul.init.AddonPowers;

import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

import top.theillusivec4.caelus.api.CaelusApi;

public class UltimateLifeformTurquoiseBlueOverdrive extends UltimateLifeformAction {

    public UltimateLifeformTurquoiseBlueOverdrive(Builder builder) {
        super(builder.setDamage(10).hamonCost(1500));
    }

    @Override
    protected ActionConditionResult checkHeldItems(LivingEntity user, INonStandPower power) {
        // This follows the same rule as the other hamon actions: both hands empty, and either the
        // elytra-flight attribute base is not 1 or the compared chest item is worn.
        if (MCUtil.isHandFree(user, Hand.MAIN_HAND) && MCUtil.isHandFree(user, Hand.OFF_HAND)
                && (user.func_110148_a(CaelusApi.ELYTRA_FLIGHT.get()).func_111125_b() != 1
                        || user.func_184582_a(EquipmentSlotType.CHEST).func_77973_b() == Items.field_185160_cR.getItem())) {
            return ActionConditionResult.POSITIVE;
        }
        return conditionMessage("hands");
    }

    @Override
    protected ActionConditionResult checkSpecificConditions(LivingEntity user, INonStandPower power, ActionTarget target) {
        return !user.func_203005_aq() ? conditionMessage("underwater") : ActionConditionResult.POSITIVE;
    }

    @Override
    protected void perform(World world, LivingEntity user, INonStandPower power, ActionTarget target) {
        if (!world.func_201670_d()) {
            float energyCost = getEnergyCost(power, target);
            // The wave's points are capped by the energy the user actually has, e.g. a cost of 500
            // with 300 energy gives 300; the radius of 6 and the 190-tick duration are fixed here.
            UltimateHamonTurquoiseBlueOverdriveEntity overdriveWave = new UltimateHamonTurquoiseBlueOverdriveEntity(
                    world, user)
                    .setRadius(6)
                    .setDamage(getDamage())
                    .setPoints(Math.min(energyCost, power.getEnergy()))
                    .setDuration(190);

            // The wave is aimed along the user's rotation at speed 1.5 with zero spread, and only
            // then added to the world.
            overdriveWave.shootFromRotation(user, 1.5F, 0);
            world.func_217376_c(overdriveWave);
        }
    }
    protected void consumeEnergy(World world, LivingEntity user, INonStandPower power, ActionTarget target) {
        // Energy is charged first through the superclass, then 1500 hamon charge if the Ultimate
        // Lifeform data is present.
        super.consumeEnergy(world, user, power, target);
        power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get())
        .ifPresent(data -> data.consumeHamonCharge(getHamonCost()));
    }
}
