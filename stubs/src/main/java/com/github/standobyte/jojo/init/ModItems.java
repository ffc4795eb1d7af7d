// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.init;

import java.util.function.Supplier;

import com.github.standobyte.jojo.JojoMod;
import com.google.common.base.Suppliers;

import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;

public class ModItems {
    public static final ItemGroup MAIN_TAB = JojoMod.MAIN_TAB;
    public static final Supplier<Item> SATIPOROJA_SCARF = Suppliers.memoize(() -> new Item(new Item.Properties().func_200916_a(MAIN_TAB)));
    public static final Supplier<Item> SUPER_AJA_STONE = Suppliers.memoize(() -> new Item(new Item.Properties().func_200916_a(MAIN_TAB)));
}
