/*
 * Toggles the user's normal protective armor. On the server it sets the stored armor type to
 * NORMAL, or back to NONE when the armor effect is already active. On the client it plays the
 * armor sound at the user's position. checkConditions refuses the action while fire armor is
 * active, which mirrors the block in the fire armor action.
 */
package com.mideza.rotp_ul.action.ultimate_lifeform;

import com.github.standobyte.jojo.action.ActionConditionResult;
import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.mideza.rotp_ul.action.UltimateLifeformAction;
import com.mideza.rotp_ul.init.AddonPowers;
import com.mideza.rotp_ul.init.InitEffects;
import com.mideza.rotp_ul.init.InitSounds;
import com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform.UltimateLifeformData;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

public class UltimateLifeformProtectionArmor extends UltimateLifeformAction {

	public UltimateLifeformProtectionArmor(UltimateLifeformAction.Builder builder) {
		// A 20-tick cooldown between toggles; the fire armor action sets none here.
		super(builder.cooldown(20));
	}

	@Override
	public ActionConditionResult checkConditions(LivingEntity user, INonStandPower power, ActionTarget target) {
		// While fire armor is active, this action is blocked; the fire armor has to be dropped
		// before normal armor can be raised.
		if (user.func_70644_a(InitEffects.ULTIMATE_FIRE_ARMOR_EFFECT.get())) {
			return ActionConditionResult.NEGATIVE;
		}
		return super.checkConditions(user, power, target);
	}

	@Override
	protected void perform(World world, LivingEntity user, INonStandPower power, ActionTarget target) {
		if (!world.func_201670_d()) {
			// The current armor effect chooses the toggle: with it active the stored type becomes
			// NONE, otherwise NORMAL. Nothing happens without ultimate lifeform data.
			power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).ifPresent(uldata -> {
				if (user.func_70644_a(InitEffects.ULTIMATE_ARMOR_EFFECT.get())) {
					uldata.setArmorType(UltimateLifeformData.ArmorType.NONE);
				}
				else {
					uldata.setArmorType(UltimateLifeformData.ArmorType.NORMAL);
				}
			});
		}

		if (world.func_201670_d()) {
			world.func_184134_a(user.func_226277_ct_(), user.func_226278_cu_(), user.func_226281_cx_(), InitSounds.ULTIMATE_LIFEFORM_ARMOR.get(), SoundCategory.MASTER, 1F, 1F, true);
		}
	}

}
