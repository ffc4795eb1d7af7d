// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.advancements.criterion;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;

// there are no advancements here: triggering does nothing
public class ConsumeItemTrigger {
    public void func_193148_a(ServerPlayerEntity player, ItemStack stack) {}
}
