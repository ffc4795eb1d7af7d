/*
 * Summons killer rabbits. When holding starts, the client plays the summon sound from the user.
 * When the action is performed, the server spawns rabbits near the user. Each rabbit is owned by
 * the user, flagged as summoned by the ability, and counted in the user's ultimate lifeform data.
 * The client plays the summon sound again at the user's position.
 */
package com.mideza.rotp_ul.action.ultimate_lifeform;

import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.github.standobyte.jojo.util.general.GeneralUtil;
import com.mideza.rotp_ul.action.UltimateLifeformAction;
import com.mideza.rotp_ul.entity.lifeforms.UltimateLifeformKillerRabbitEntity;
import com.mideza.rotp_ul.init.AddonPowers;
import com.mideza.rotp_ul.init.InitEntities;
import com.mideza.rotp_ul.init.InitSounds;
import com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform.UltimateLifeformData;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

public class UltimateLifeformKillerRabbitsSummon extends UltimateLifeformAction {

	public UltimateLifeformKillerRabbitsSummon(UltimateLifeformAction.Builder builder) {
		super(builder);
	}

	@Override
	public void startedHolding(World world, LivingEntity user, INonStandPower power, ActionTarget target, boolean requirementsFulfilled) {
		if (world.func_201670_d()) {
			user.func_184185_a(InitSounds.ULTIMATE_LIFEFORM_SUMMON.get(), 2F, 1F);
		}
	}

	@Override
	protected void perform(World world, LivingEntity user, INonStandPower power, ActionTarget target) {
		if (!world.func_201670_d()) {
			// GeneralUtil.doFractionTimes runs the spawn body with a count of 5, which sets how
			// many rabbits one use produces.
			GeneralUtil.doFractionTimes(() -> {
				UltimateLifeformKillerRabbitEntity killerRabbit = new UltimateLifeformKillerRabbitEntity(InitEntities.ULTIMATE_LIFEFORM_RABBIT.get(), world);
				killerRabbit.setOwner(user);
				// x and z come from the user's coordinate helpers with a factor of 1, so rabbits
				// appear beside the user rather than on top of them.
				killerRabbit.func_225653_b_(user.func_226282_d_(1), user.func_226279_cv_(), user.func_226287_g_(1));
				world.func_217376_c(killerRabbit);
				// The data is fetched with an unchecked get(), so this requires ultimate lifeform
				// data on the power.
				UltimateLifeformData uldata = power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).get();
				killerRabbit.setSummonedFromAbility();
				// The counter rises once per rabbit, after that rabbit has been added to the world
				// and flagged. No upper limit is checked here.
				uldata.summonedRabbitsCount++;
			}, 5);
		}

		if (world.func_201670_d()) {
			world.func_184134_a(user.func_226277_ct_(), user.func_226278_cu_(), user.func_226281_cx_(), InitSounds.ULTIMATE_LIFEFORM_SUMMON.get(), SoundCategory.MASTER, 1F, 1F, true);
		}
	}
}
