package com.mideza.rotp_ul.action.pillarman;

import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.mideza.rotp_ul.action.UltimateLifeformAction;
import com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform.UltimateLifeformActions;

import net.minecraftforge.event.entity.living.LivingAttackEvent;

/**
 * Held. Every attack on the user is dodged while it is held.
 */
public class UltimateLifeformUltimateAgility extends UltimateLifeformAction {

    public UltimateLifeformUltimateAgility(UltimateLifeformAction.Builder builder) {
        super(builder.holdType());
    }

    /**
     * True when the attacked entity holds this action; false for an entity without a power.
     */
    public static boolean onUserAttacked(LivingAttackEvent event) {
        return INonStandPower.getNonStandPowerOptional(event.getEntityLiving())
                .map(power -> power.getHeldAction(true) == UltimateLifeformActions.ULTIMATE_AGILITY.get())
                .orElse(false);
    }
}
