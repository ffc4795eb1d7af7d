// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.util.ResourceLocation;

public class ItemModelsProperties {
    // What client setup registered: item -> property name -> getter.
    public static final Map<Item, Map<ResourceLocation, IItemPropertyGetter>> PROPERTIES = new HashMap<>();

    public static void func_239418_a_(Item item, ResourceLocation name, IItemPropertyGetter getter) {
        PROPERTIES.computeIfAbsent(item, i -> new HashMap<>()).put(name, getter);
    }
}
