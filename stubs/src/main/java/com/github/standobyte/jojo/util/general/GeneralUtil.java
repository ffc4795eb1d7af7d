// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.util.general;

import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraftforge.common.util.LazyOptional;

public class GeneralUtil {

    // runs the whole part of times, and the fraction as a chance of one more run
    public static void doFractionTimes(Runnable action, double times) {
        int whole = (int) times;
        for (int i = 0; i < whole; i++) action.run();
        if (Math.random() < times - whole) action.run();
    }

    public static <T> T getOrLast(List<? extends T> list, int index) {
        return list.get(Math.min(index, list.size() - 1));
    }

    public static <T> boolean orElseFalse(Optional<T> optional, Predicate<? super T> predicate) {
        return optional.map(predicate::test).orElse(false);
    }

    public static <T> boolean orElseFalse(LazyOptional<T> optional, Predicate<? super T> predicate) {
        return orElseFalse(optional.resolve(), predicate);
    }
}
