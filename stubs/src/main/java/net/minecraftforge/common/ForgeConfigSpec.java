// Stand-in of Forge 1.16.5: written from the addon's calls, not the real code.
package net.minecraftforge.common;

import java.util.function.Function;

import org.apache.commons.lang3.tuple.Pair;

// No config file: every value holds its default (set() changes it, for tests).
public class ForgeConfigSpec {
    public static class Builder {
        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) { return Pair.of(consumer.apply(this), build()); }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(); }

        public Builder push(String name) { return this; }

        public Builder pop() { return this; }

        public Builder comment(String... comment) { return this; }

        /**
         * Forge checks loaded values against min and max and corrects those outside; both
         * overloads here ignore the bounds.
         */
        public IntValue defineInRange(String name, int defaultValue, int min, int max) { return new IntValue(defaultValue); }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) { return new DoubleValue(defaultValue); }
    }

    public static class ConfigValue<T> {
        private T value;

        ConfigValue(T defaultValue) { value = defaultValue; }

        public T get() { return value; }

        public void set(T value) { this.value = value; }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(int defaultValue) { super(defaultValue); }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(double defaultValue) { super(defaultValue); }
    }
}
