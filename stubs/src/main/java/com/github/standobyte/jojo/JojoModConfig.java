// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo;

import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

// the config values the addon reads, holding their defaults
public class JojoModConfig {
    private static final Common COMMON = new Common();

    public static Common getCommonConfigInstance(boolean isClientSide) {
        return COMMON;
    }

    public static class Common {
        public final Supplier<Double> hamonDamageMultiplier = () -> 1.0;
        // one value per difficulty (peaceful, easy, normal, hard)
        public final Supplier<List<Double>> bloodDrainMultiplier = () -> Arrays.asList(0.5, 1.0, 1.0, 1.5);
    }
}
