/*
 * Held action that flips the stone-form flag in the ultimate-lifeform data once, on the server,
 * when holding starts, so each press toggles the flag once rather than on every tick. The
 * selection is drawn green while the flag is on.
 */
package com.mideza.rotp_ul.action.pillarman;

import com.github.standobyte.jojo.action.ActionConditionResult;
import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.mideza.rotp_ul.action.UltimateLifeformAction;
import com.mideza.rotp_ul.init.AddonPowers;
import com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform.UltimateLifeformData;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

/**
 * Toggles stone form when the hold starts. The data tick, the energy tick, absorption and the
 * damage handler do the rest while the flag is on.
 */
public class UltimateLifeformStoneForm extends UltimateLifeformAction {

    public UltimateLifeformStoneForm(UltimateLifeformAction.Builder builder) {
        super(builder.holdType());
    }

    @Override
    public void startedHolding(World world, LivingEntity user, INonStandPower power, ActionTarget target, boolean requirementsFulfilled) {
        if (requirementsFulfilled && !world.func_201670_d()) {
            // A power with no ultimate-lifeform data is left unchanged.
            power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).ifPresent(UltimateLifeformData::toggleStoneForm);
        }
    }

    @Override
    public boolean greenSelection(INonStandPower power, ActionConditionResult conditionCheck) {
        // This is false when the data is missing, so the action is then never shown as green.
        return power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get())
                .map(UltimateLifeformData::isStoneFormEnabled)
                .orElse(false);
    }
}
