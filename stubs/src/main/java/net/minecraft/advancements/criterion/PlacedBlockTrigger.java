// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.advancements.criterion;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

// there are no advancements here: triggering does nothing
public class PlacedBlockTrigger {
    public void func_193173_a(ServerPlayerEntity player, BlockPos pos, ItemStack stack) {}
}
