/*
 * Loads the action registry objects first, then attaches the NON_STAND_POWERS register to the
 * given mod event bus.
 */
package com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform;

import net.minecraftforge.eventbus.api.IEventBus;

public class UltimateLifeformCustomRegistries {
    public static void initCustomRegistries(IEventBus modEventBus) {
        UltimateLifeformActions.loadRegistryObjects();
        UltimateLifeformActions.NON_STAND_POWERS.register(modEventBus);
    }
}
