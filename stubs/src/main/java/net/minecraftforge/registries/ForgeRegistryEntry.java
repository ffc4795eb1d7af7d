// Stand-in of Forge 1.16.5: written from the addon's calls, not the real code.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public abstract class ForgeRegistryEntry<V> {
    private ResourceLocation registryName;

    @SuppressWarnings("unchecked")
    public V setRegistryName(ResourceLocation name) {
        registryName = name;
        return (V) this;
    }

    public ResourceLocation getRegistryName() { return registryName; }
}
