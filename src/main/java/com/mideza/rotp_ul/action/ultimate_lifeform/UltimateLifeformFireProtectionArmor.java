/*
 * Toggles the user's fire armor. On the server it sets the stored armor type in the ultimate
 * lifeform data to FIRE, or back to NONE when the fire armor effect is already active. On the
 * client it plays the fire armor sound at the user's position. checkConditions refuses the action
 * while the regular armor effect is active; the normal-armor action in this package blocks in the
 * reverse direction, so the two armors cannot be worn together.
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

public class UltimateLifeformFireProtectionArmor extends UltimateLifeformAction {

	public UltimateLifeformFireProtectionArmor(UltimateLifeformAction.Builder builder) {
		super(builder);
	}

	@Override
	public ActionConditionResult checkConditions(LivingEntity user, INonStandPower power, ActionTarget target) {
		// While the regular armor effect is on, this action is blocked, so normal armor must be
		// dropped before fire armor can be raised. Otherwise the base class conditions decide.
		if (user.func_70644_a(InitEffects.ULTIMATE_ARMOR_EFFECT.get())) {
			return ActionConditionResult.NEGATIVE;
		}
		return super.checkConditions(user, power, target);
	}

	@Override
	protected void perform(World world, LivingEntity user, INonStandPower power, ActionTarget target) {
		if (!world.func_201670_d()) {
			// The current effect, not the stored type, chooses the toggle: with fire armor active
			// the type becomes NONE, otherwise FIRE. Because of ifPresent, nothing changes when
			// the power has no ultimate lifeform data.
			power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).ifPresent(uldata -> {
				if (user.func_70644_a(InitEffects.ULTIMATE_FIRE_ARMOR_EFFECT.get())) {
					uldata.setArmorType(UltimateLifeformData.ArmorType.NONE);
				} else {
					uldata.setArmorType(UltimateLifeformData.ArmorType.FIRE);
				}
			});
		}

		// The sound is played only in the client branch, as a sound at the user's coordinates.
		if (world.func_201670_d()) {
			world.func_184134_a(user.func_226277_ct_(), user.func_226278_cu_(), user.func_226281_cx_(), InitSounds.ULTIMATE_LIFEFORM_FIRE_ARMOR.get(), SoundCategory.MASTER, 1F, 1F, true);
		}
	}

}
