/*
 * Static shortcuts to two common-config values; isClientSide picks the config instance, and each
 * call reads the current value instead of caching it.
 */
package com.mideza.rotp_ul.config;

import com.mideza.rotp_ul.AddonConfig;

public class GlobalConfig {
    public static int getSkyLaunchEnergyPercent(boolean isClientSide) {
        return AddonConfig.getCommonConfigInstance(isClientSide).skyLaunchEnergyPercent.get();
    }

    public static double getUlfEssenceDropPercent(boolean isClientSide) {
        return AddonConfig.getCommonConfigInstance(isClientSide).ulfEssenceDropPercent.get();
    }

}
