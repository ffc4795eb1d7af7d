/*
 * Flips the Ultimate Lifeform night-vision flag stored in the power's type-specific data, changing
 * it only on the server, and highlights the action's icon while that flag is on.
 */
package com.mideza.rotp_ul.action.ultimate_lifeform;

import com.github.standobyte.jojo.action.ActionConditionResult;
import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.mideza.rotp_ul.action.UltimateLifeformAction;
import com.mideza.rotp_ul.init.AddonPowers;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class UltimateLifeformToggleNightVision extends UltimateLifeformAction {

	public UltimateLifeformToggleNightVision(Builder builder) {
		super(builder);
	}

	@Override
	protected void perform(World world, LivingEntity user, INonStandPower power, ActionTarget target) {
		if (!world.func_201670_d()) {
			power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).get().toggleNightVision();
		}
	}

	@Override
	public boolean greenSelection(INonStandPower power, ActionConditionResult conditionCheck) {
		// Reads the same flag that perform flips; a power with no Ultimate Lifeform data leaves
		// the icon unhighlighted.
		return power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get())
				.map(data -> data.isNightVisionEnabled())
				.orElse(false);
	}
}
