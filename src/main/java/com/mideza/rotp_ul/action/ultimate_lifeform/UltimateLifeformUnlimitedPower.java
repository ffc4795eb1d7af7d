/*
 * A held action that refills the Ultimate Lifeform power's energy. It may start only while energy
 * is below maximum. On the client it plays a looping regeneration sound for as long as it is held,
 * and it adds energy on each tick held.
 */
package com.mideza.rotp_ul.action.ultimate_lifeform;

import com.github.standobyte.jojo.action.ActionConditionResult;
import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.client.sound.ClientTickingSoundsHelper;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.mideza.rotp_ul.action.UltimateLifeformAction;
import com.mideza.rotp_ul.init.InitSounds;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

public class UltimateLifeformUnlimitedPower extends UltimateLifeformAction{

	public UltimateLifeformUnlimitedPower(Builder builder) {
		super(builder.holdType());
	}
	
	@Override
	protected ActionConditionResult checkSpecificConditions(LivingEntity user, INonStandPower power, ActionTarget target) {
		// At full energy the action is refused with the unlimited_power message, so holding can't
		// begin when there is nothing to refill.
		return power.getEnergy() >= power.getMaxEnergy() ? conditionMessage("unlimited_power")
				: ActionConditionResult.POSITIVE;
	}
	
	@Override
	public void startedHolding(World world, LivingEntity user, INonStandPower power, ActionTarget target, boolean requirementsFulfilled) {
		if (world.func_201670_d()) {
			ClientTickingSoundsHelper.playStoppableEntitySound(user, InitSounds.STAMINA_REGENERATION.get(), 1, 1, true, 
					entity -> power.getHeldAction() == this);
		}
	}
	
	@Override
	public void onHoldTick(World world, LivingEntity user, INonStandPower power, int ticksHeld, ActionTarget target, boolean requirementsFulfilled) {
        // Adds a flat 120 per tick whatever ticksHeld or requirementsFulfilled are, so 10 ticks of
        // holding request 1200.
        power.addEnergy(120F);
	}
}
