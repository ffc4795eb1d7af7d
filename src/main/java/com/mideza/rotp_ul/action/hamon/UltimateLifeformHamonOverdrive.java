/*
 * Lands a lighter hamon punch on an entity target, with 6 damage, a hamon cost of 100 and the
 * kick's free-hands rule. perform makes 16 spark particles when world.func_201670_d() is true.
 * Otherwise, and only when KarsUtil.dealUltimateHamonDamage reports a hit, it plays the punch
 * sound at the target and stacks the burn at level 0. consumeEnergy then takes the 100 from the
 * hamon charge.
 */
package com.mideza.rotp_ul.action.hamon;

import com.github.standobyte.jojo.action.ActionConditionResult;
import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.init.ModSounds;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.github.standobyte.jojo.util.mc.MCUtil;
import com.mideza.rotp_ul.action.UltimateLifeformAction;
import com.mideza.rotp_ul.client.particles.CustomParticles;
import com.mideza.rotp_ul.init.AddonPowers;
import com.mideza.rotp_ul.util.CustomDamageSources;
import com.mideza.rotp_ul.util.KarsUtil;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

import top.theillusivec4.caelus.api.CaelusApi;

/**
 * Hamon punch that the heavy punch turns into while its cost in hamon charge is stored.
 */
public class UltimateLifeformHamonOverdrive extends UltimateLifeformAction {

    public UltimateLifeformHamonOverdrive(Builder builder) {
        // A cost of 100 against the kick's 1000, so ten overdrives draw what one kick does.
        super(builder.setDamage(6F).hamonCost(100));
    }

    @Override
    public TargetRequirement getTargetRequirement() {
        return TargetRequirement.ENTITY;
    }

    @Override
    protected ActionConditionResult checkHeldItems(LivingEntity user, INonStandPower power) {
        // Both hands must be free, and either the ELYTRA_FLIGHT func_111125_b() is not 1 or
        // Items.field_185160_cR is in the chest slot. Otherwise "hands" refuses it.
        if (MCUtil.isHandFree(user, Hand.MAIN_HAND) && MCUtil.isHandFree(user, Hand.OFF_HAND)
                && (user.func_110148_a(CaelusApi.ELYTRA_FLIGHT.get()).func_111125_b() != 1
                        || user.func_184582_a(EquipmentSlotType.CHEST).func_77973_b() == Items.field_185160_cR.getItem())) {
            return ActionConditionResult.POSITIVE;
        }
        return conditionMessage("hands");
    }

    @Override
    protected void perform(World world, LivingEntity user, INonStandPower power, ActionTarget target) {
        Entity entity = target.getEntity();
        if (entity instanceof LivingEntity) {
            LivingEntity targetEntity = (LivingEntity) entity;
            if (world.func_201670_d()) {
                CustomParticles.createUltimateHamonSparkParticles(targetEntity, targetEntity.func_226282_d_(1.0), targetEntity.func_226283_e_(Math.random()), targetEntity.func_226287_g_(1.0), 16);
            }
            else if (KarsUtil.dealUltimateHamonDamage(targetEntity, getDamage(), user, null)) {
                // Unlike the kick, the sound depends on a landed hit and plays at the target, not
                // at the user.
                world.func_184148_a(null, targetEntity.func_226277_ct_(), targetEntity.func_226280_cw_(), targetEntity.func_226281_cx_(),
                        ModSounds.HAMON_SYO_PUNCH.get(), targetEntity.func_184176_by(), 1.0F, 1.0F);
                CustomDamageSources.stackUltimateHamonBurn(targetEntity, 0);
            }
        }
    }

    @Override
    protected void consumeEnergy(World world, LivingEntity user, INonStandPower power, ActionTarget target) {
        super.consumeEnergy(world, user, power, target);
        // The charge is taken even if the hit in perform did not land.
        power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).ifPresent(data -> data.consumeHamonCharge(getHamonCost()));
    }
}
