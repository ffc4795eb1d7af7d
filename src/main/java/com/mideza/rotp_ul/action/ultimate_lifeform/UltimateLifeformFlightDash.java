/*
 * Gives a forward burst to a user who is in elytra flight. checkConditions rejects the action
 * unless the user is elytra flying, and perform repeats that check, so a user who has stopped
 * flying gets nothing. On the client it adds the look direction to the user's motion and plays a
 * wing flap sound.
 */
package com.mideza.rotp_ul.action.ultimate_lifeform;

import com.github.standobyte.jojo.action.ActionConditionResult;
import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.mideza.rotp_ul.action.UltimateLifeformAction;
import com.mideza.rotp_ul.init.InitSounds;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class UltimateLifeformFlightDash extends UltimateLifeformAction {

	public UltimateLifeformFlightDash(UltimateLifeformAction.Builder builder) {
		super(builder);
	}

	@Override
	public ActionConditionResult checkConditions(LivingEntity user, INonStandPower power, ActionTarget target) {
		if (!user.func_184613_cA()) {
			return ActionConditionResult.NEGATIVE;
		}
		return super.checkConditions(user, power, target);
	}
	
	@Override
	protected void perform(World world, LivingEntity user, INonStandPower power, ActionTarget target) {
		if (world.func_201670_d() && user.func_184613_cA()) {
			// The new motion is (current motion + look vector) * 0.9. For example, motion (1,0,0)
			// and look (0,0,1) give (0.9,0,0.9), so repeated dashes turn the user toward the look
			// direction. This is done only in the client branch.
			user.func_213317_d(user.func_213322_ci().func_178787_e(user.func_70040_Z()).func_186678_a(0.9));
			user.func_184185_a(InitSounds.ULTIMATE_LIFEFORM_WING_FLAP.get(), 1F, 1F);
		}
	}
}
