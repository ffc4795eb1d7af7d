// Stand-in of Forge 1.16.5: written from the addon's calls, not the real code.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V> {
    Class<?> getRegistrySuperType();

    void register(ResourceLocation name, V value);

    V getValue(ResourceLocation name);
}
