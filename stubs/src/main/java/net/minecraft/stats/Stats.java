// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.stats;

import net.minecraft.item.Item;

public class Stats {
    public static final StatType<Item> field_75929_E = new StatType<>("used");
}
