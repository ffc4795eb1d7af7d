// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class AttributeModifierMap {
    private final Map<Attribute, Double> baseValues;

    AttributeModifierMap(Map<Attribute, Double> baseValues) {
        this.baseValues = baseValues;
    }

    /**
     * An attribute missing from the map falls back to its default here, where Minecraft throws an
     * IllegalArgumentException.
     */
    public double func_233804_a_(Attribute attribute) { return baseValues.getOrDefault(attribute, attribute.func_111110_b()); }

    public static class MutableAttribute {
        private final Map<Attribute, Double> baseValues = new HashMap<>();

        public MutableAttribute func_233814_a_(Attribute attribute) { return func_233815_a_(attribute, attribute.func_111110_b()); }

        public MutableAttribute func_233815_a_(Attribute attribute, double value) {
            baseValues.put(attribute, value);
            return this;
        }

        public AttributeModifierMap func_233813_a_() { return new AttributeModifierMap(new HashMap<>(baseValues)); }
    }
}
