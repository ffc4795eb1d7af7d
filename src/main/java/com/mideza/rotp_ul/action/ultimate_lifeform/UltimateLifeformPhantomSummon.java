/*
 * Summons phantoms. When holding starts, the client plays the summon sound from the user. When the
 * action is performed, the server spawns three phantoms beside the user, a block higher than the
 * rabbit summon. Each is owned by the user, flagged as summoned by the ability, and counted in the
 * user's ultimate lifeform data. The client repeats the summon sound at the user's position.
 */
package com.mideza.rotp_ul.action.ultimate_lifeform;

import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.mideza.rotp_ul.action.UltimateLifeformAction;
import com.mideza.rotp_ul.entity.lifeforms.UltimateLifeformPhantomEntity;
import com.mideza.rotp_ul.init.AddonPowers;
import com.mideza.rotp_ul.init.InitEntities;
import com.mideza.rotp_ul.init.InitSounds;
import com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform.UltimateLifeformData;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

public class UltimateLifeformPhantomSummon extends UltimateLifeformAction {

	public UltimateLifeformPhantomSummon(UltimateLifeformAction.Builder builder) {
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
			// i runs from 0 to 2 inclusive, so each use spawns exactly three phantoms.
			for (int i = 0; i <= 2; i++) {
				UltimateLifeformPhantomEntity phantom = new UltimateLifeformPhantomEntity(InitEntities.ULTIMATE_LIFEFORM_PHANTOM.get(), world);
				phantom.setOwner(user);
				// The same x and z helpers as the rabbit summon, with y one block higher.
				phantom.func_225653_b_(user.func_226282_d_(1), user.func_226279_cv_() + 1, user.func_226287_g_(1));
				world.func_217376_c(phantom);
				phantom.setSummonedFromAbility();
                // This unchecked get() requires ultimate lifeform data on the power. It is fetched
                // again on each pass, and the counter rises by 3 per use.
                UltimateLifeformData uldata = power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).get();
				uldata.summonedPhantomsCount++;
			}
		}

		if (world.func_201670_d()) {
			world.func_184134_a(user.func_226277_ct_(), user.func_226278_cu_(), user.func_226281_cx_(), InitSounds.ULTIMATE_LIFEFORM_SUMMON.get(), SoundCategory.MASTER, 1F, 1F, true);
		}
	}
}
