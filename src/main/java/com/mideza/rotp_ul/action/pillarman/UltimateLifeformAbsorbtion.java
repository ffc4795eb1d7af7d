/*
 * Drains health from living entities while held and turns each successful hit into power energy.
 * The Builder carries a damage value into the config field, and absorbEntity passes that damage to
 * the inherited absorb call. Stone form switches the drain from the single target to an area
 * around the user. Outside stone form, holding on a non-living target puts the action on cooldown
 * instead.
 */
package com.mideza.rotp_ul.action.pillarman;

import com.github.standobyte.jojo.JojoModConfig;
import com.github.standobyte.jojo.action.ActionConditionResult;
import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.action.config.ActionConfigField;
import com.github.standobyte.jojo.action.non_stand.NonStandAction;
import com.github.standobyte.jojo.action.non_stand.PillarmanAbsorption;
import com.github.standobyte.jojo.client.sound.ClientTickingSoundsHelper;
import com.github.standobyte.jojo.init.ModSounds;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.github.standobyte.jojo.util.general.GeneralUtil;
import com.mideza.rotp_ul.init.AddonPowers;
import com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform.UltimateLifeformData;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class UltimateLifeformAbsorbtion extends PillarmanAbsorption {

	public static class Builder extends NonStandAction.Builder {

		@Override
		protected Builder getThis() {
			return this;
		}

		protected float damage;

		public NonStandAction.Builder setDamage(float damage) {
			this.damage = damage;
			return getThis();
		}

	}

	@ActionConfigField
	public float damage;

	public UltimateLifeformAbsorbtion(NonStandAction.Builder builder) {
		super(builder);
		// The cast requires the builder to be this class's Builder; any other
		// NonStandAction.Builder throws ClassCastException here.
		this.damage = ((Builder) builder).damage;
	}

	@Override
	public boolean isUnlocked(INonStandPower power) {
		return true;
	}

	@Override
	public boolean ignoresPerformerStun() {
		return true;
	}

	@Override
	public ActionConditionResult checkConditions(LivingEntity user, INonStandPower power, ActionTarget target) {
		// Stone form blocks the action unless canBeUsedInStone is set; without Ultimate Lifeform
		// data the check treats stone form as off.
		if (!canBeUsedInStone && power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get())
		.map(UltimateLifeformData::isStoneFormEnabled).orElse(false)) {
			return conditionMessage("stone_form");
		}
		return super.checkConditions(user, power, target);
	}

	@Override
	public ActionConditionResult checkTarget(ActionTarget target, LivingEntity user, INonStandPower power) {
		Entity entityTarget = target.getEntity();
		// get() throws if the power has no Ultimate Lifeform data.
		UltimateLifeformData data = power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).get();
		if (!(entityTarget instanceof LivingEntity) && !data.isStoneFormEnabled()) {
			// Outside stone form, non-living targets keep the hold going without draining.
			return ActionConditionResult.NEGATIVE_CONTINUE_HOLD;
		}
		return ActionConditionResult.POSITIVE;
	}

	@Override
	protected void holdTick(World world, LivingEntity user, INonStandPower power, int ticksHeld, ActionTarget target,
			boolean requirementsFulfilled) {
		if (requirementsFulfilled) {
			if (!world.func_201670_d()) {
                UltimateLifeformData ulfdata = power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).get();
				if (ulfdata.isStoneFormEnabled()) {
					// In stone form the target is ignored. Every other LivingEntity in the user's
					// box, widened by 1.5 blocks, is drained each tick.
					world.func_175647_a(LivingEntity.class, user.func_174813_aQ().func_186662_g(1.5D), livingEntity -> livingEntity != user)
							.forEach(livingEntity -> absorbEntity(livingEntity, user, world, power, damage));
				} else if (target.getEntity() instanceof LivingEntity) {
					absorbEntity((LivingEntity) target.getEntity(), user, world, power, damage);
				} else {
					// Outside stone form, a hold on a non-living target ends in a cooldown
					// computed from ticksHeld.
					cooldownFromHoldDuration(getCooldown(power, ticksHeld), power, ticksHeld);
				}
			}
		}
	}

	@Override
	public void onHoldTickClientEffect(LivingEntity user, INonStandPower power, int ticksHeld,
			boolean reqFulfilled, boolean reqStateChanged) {
		// The sound starts only on the tick the requirements switch to fulfilled, so it is not
		// restarted every tick.
		if (reqStateChanged && reqFulfilled) {
			ClientTickingSoundsHelper.playHeldActionSound(ModSounds.PILLAR_MAN_ABSORPTION.get(),
					1.25F, 0.8F, true, user, power, this);
		}
	}

	public static void absorbEntity(LivingEntity entity, LivingEntity user, World world, INonStandPower power,
			float damage) {
		Vector3d targetPos = entity.func_213303_ch();
		Vector3d userPos = user.func_213303_ch();

		// The pull is a quarter of the offset from target to user; e.g. a target 8 blocks east
		// gets a velocity of 2 blocks per tick westward.
		Vector3d movement = new Vector3d(
				(userPos.field_72450_a - targetPos.field_72450_a) / 4,
				(userPos.field_72448_b - targetPos.field_72448_b) / 4,
				(userPos.field_72449_c - targetPos.field_72449_c) / 4);

		if (!entity.func_233643_dh_()) {
			boolean hurt = absorb(world, user, entity, damage);
			if (hurt) {
				// The drain multiplier list is indexed by the difficulty ID, and getOrLast falls
				// back to the last entry when the list is shorter.
				float bloodAndHealModifier = GeneralUtil.getOrLast(JojoModConfig.getCommonConfigInstance(false).bloodDrainMultiplier.get(), world.func_175659_aa().func_151525_a()).floatValue();
				// Only targets farther than 1.5 blocks are pulled toward the user; closer ones
				// keep their motion.
				if (!entity.func_233562_a_(user, 1.5)) {
					entity.func_213317_d(movement);
				}
				// Each successful hit gives 70 energy times the multiplier, e.g. 70 energy at a
				// multiplier of 1.
				power.addEnergy(bloodAndHealModifier * 70.0F);
			}
		}
	}
}
