// Stand-in of Forge 1.16.5: written from the addon's calls, not the real code.
package net.minecraftforge.common;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

public class ForgeHooks {
    // The stand-in has no tool tiers: every block counts as harvestable.
    public static boolean canHarvestBlock(BlockState state, PlayerEntity player, IBlockReader world, BlockPos pos) { return true; }
}
