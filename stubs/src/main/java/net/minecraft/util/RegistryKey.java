// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

// the key of an entry (location) in a registry; equal keys are the same instance
public class RegistryKey<T> {
    private static final Map<String, RegistryKey<?>> KEYS = new HashMap<>();
    private final ResourceLocation registry, location;

    private RegistryKey(ResourceLocation registry, ResourceLocation location) { this.registry = registry; this.location = location; }

    @SuppressWarnings("unchecked")
    public static <T> RegistryKey<T> create(ResourceLocation registry, ResourceLocation location) {
        return (RegistryKey<T>) KEYS.computeIfAbsent(registry + " / " + location, k -> new RegistryKey<>(registry, location));
    }

    // the entry's name (keepOnDeath compares a world's with a dimension type's: the_end)
    public ResourceLocation getRegistryName() { return location; }
    @Override public String toString() { return "ResourceKey[" + registry + " / " + location + "]"; }
}
