// Stand-in of Forge 1.16.5: written from the addon's calls, not the real code.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private static final List<ForgeRegistry<?>> ALL = new ArrayList<>();
    private final Class<?> type;
    // Load order: 0 blocks, 1 items, 2 other vanilla registries, 3 mod registries (by type name).
    private final int rank;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    ForgeRegistry(Class<?> type, int rank) {
        this.type = type;
        this.rank = rank;
        ALL.add(this);
    }

    @SuppressWarnings("unchecked")
    static <V> IForgeRegistry<V> byType(Class<?> type) {
        for (ForgeRegistry<?> r : ALL) if (r.type == type) return (IForgeRegistry<V>) r;
        return new ForgeRegistry<>(type, 3);
    }

    public static List<ForgeRegistry<?>> inLoadOrder() {
        List<ForgeRegistry<?>> list = new ArrayList<>(ALL);
        list.sort(Comparator.comparingInt((ForgeRegistry<?> r) -> r.rank).thenComparing(r -> r.type.getSimpleName()));
        return list;
    }

    @Override
    public Class<?> getRegistrySuperType() { return type; }

    @Override
    public void register(ResourceLocation name, V value) { entries.put(name, value); }

    /**
     * An unknown name gives null here; Forge returns the registry's default entry when one is set,
     * such as air for blocks and items.
     */
    @Override
    public V getValue(ResourceLocation name) { return entries.get(name); }
}
