// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.advancements;

import net.minecraft.advancements.criterion.ConsumeItemTrigger;
import net.minecraft.advancements.criterion.PlacedBlockTrigger;

public class CriteriaTriggers {
    public static final PlacedBlockTrigger field_193137_x = new PlacedBlockTrigger();
    public static final ConsumeItemTrigger field_193138_y = new ConsumeItemTrigger();
}
