package com.mideza.rotp_ul;

import org.apache.commons.lang3.tuple.Pair;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * The addon's common config. Both logical sides read the values loaded from the config file;
 * nothing syncs them separately to clients.
 */
public class AddonConfig {

    public static class Common {
        public final ForgeConfigSpec.IntValue skyLaunchEnergyPercent;
        public final ForgeConfigSpec.DoubleValue ulfEssenceDropPercent;

        private Common(ForgeConfigSpec.Builder builder) {
            builder.push("Ultimate Lifeform");
            skyLaunchEnergyPercent = builder
                    .comment(" Percent of max energy (or of max health, for iron golems) at or below which an explosion launches the entity into the sky.")
                    .defineInRange("skyLaunchEnergyPercent", 20, 0, 100);
            ulfEssenceDropPercent = builder
                    .comment(" Chance (0 to 1) of each essence dropping when an Ultimate Lifeform dies and loses the power.")
                    .defineInRange("ulfEssenceDropPercent", 0.25D, 0.0D, 1.0D);
            builder.pop();
        }
    }

    private static final Common COMMON_FROM_FILE;
    public static final ForgeConfigSpec commonSpec;
    static {
        Pair<Common, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder().configure(Common::new);
        COMMON_FROM_FILE = specPair.getLeft();
        commonSpec = specPair.getRight();
    }

    /**
     * There is one common instance, so either side gets the values read from the file.
     */
    public static Common getCommonConfigInstance(boolean isClientSide) {
        return COMMON_FROM_FILE;
    }
}
