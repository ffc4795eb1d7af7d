// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.potion;

import java.util.Arrays;
import java.util.List;

public class Potion extends net.minecraftforge.registries.ForgeRegistryEntry<Potion> {
    private final List<EffectInstance> effects;

    public Potion(EffectInstance... effects) {
        this.effects = Arrays.asList(effects);
    }

    public List<EffectInstance> func_185170_a() { return effects; }
}
