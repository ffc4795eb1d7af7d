// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.client.render.armor;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.item.Item;

public class ArmorModelRegistry {
    public static final Map<Item, Supplier<? extends BipedModel<?>>> MODELS = new HashMap<>();

    public static void registerArmorModel(Supplier<? extends BipedModel<?>> model, Item item) { MODELS.put(item, model); }
}
