/*
 * Exposes the ultimate lifeform power type here by reusing the same supplier that
 * UltimateLifeformActions holds, so both names resolve to one object.
 */
package com.mideza.rotp_ul.init;

import com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform.UltimateLifeformActions;
import com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform.UltimateLifeformPowerType;

import java.util.function.Supplier;

public class AddonPowers {
    public static final Supplier<UltimateLifeformPowerType> ULTIMATE_LIFEFORM = UltimateLifeformActions.ULTIMATE_LIFEFORM;
}
