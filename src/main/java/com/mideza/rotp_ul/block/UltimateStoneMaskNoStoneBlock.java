/*
 * A stone-mask block that remembers the item stack it was placed from. When the block is placed, a
 * copy of the placing stack goes into its tile entity. The stored stack is then read back in two
 * cases. If a shape update turns the block into air, the server drops that stack as an item. If a
 * player breaks the block, the server fires the stone-mask-destroyed criterion with that stack.
 */
package com.mideza.rotp_ul.block;

import com.github.standobyte.jojo.advancements.ModCriteriaTriggers;
import com.github.standobyte.jojo.block.StoneMaskBlock;
import com.mideza.rotp_ul.init.InitTileEntities;
import com.mideza.rotp_ul.tileentitiy.UltimateStoneMaskNoStoneTileEntity;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

public class UltimateStoneMaskNoStoneBlock extends StoneMaskBlock {

    public UltimateStoneMaskNoStoneBlock(AbstractBlock.Properties properties) {
        super(properties);
        // Starts every placed mask with blood activation switched off.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(BLOOD_ACTIVATION, false));
    }


    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        // The tile entity from this type is what holds the placed stack that getItemFromBlock and
        // the harvest trigger read later.
        return InitTileEntities.UL_STONE_MASK_NOSTONE_TILEENTITY.get().func_200968_a();
    }

    @Override
    public BlockState func_196271_a(BlockState state, Direction facing, BlockState facingState, IWorld world,
                                    BlockPos currentPos, BlockPos facingPos) {
        BlockState blockState = super.func_196271_a(state, facing, facingState, world, currentPos, facingPos);
        // Air is checked by identity against the default air state. The drop happens only on the
        // server, and only when the world is a full World, since dropping an item needs one.
        if(blockState == Blocks.field_150350_a.func_176223_P() && !world.func_201670_d() && world instanceof World) {
            Block.func_180635_a((World) world, currentPos, UltimateStoneMaskNoStoneBlock.getItemFromBlock(world, currentPos, blockState));
        }
        return blockState;
    }

    /**
     * Returns the empty stack when the position has no tile entity of the matching type, for
     * example after it has already been removed.
     */
    public static ItemStack getItemFromBlock(IBlockReader world, BlockPos pos, BlockState state) {
        ItemStack stack = ItemStack.field_190927_a;
        TileEntity tileEntity = world.func_175625_s(pos);
        if(tileEntity instanceof UltimateStoneMaskNoStoneTileEntity) {
            stack = ((UltimateStoneMaskNoStoneTileEntity) tileEntity).getStack();
        }
        return stack;
    }


    @Override
    public void func_180633_a(World world, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        TileEntity tileEntity = world.func_175625_s(pos);
        if(tileEntity instanceof UltimateStoneMaskNoStoneTileEntity) {
            ((UltimateStoneMaskNoStoneTileEntity) tileEntity).setStack(stack.func_77946_l());
        }
    }

    @Override
    public void func_180657_a(World world, PlayerEntity player, BlockPos blockPos, BlockState blockState,
                              @Nullable TileEntity tileEntity, ItemStack itemUsed) {
        super.func_180657_a(world, player, blockPos, blockState, tileEntity, itemUsed);
        // Runs only on the server, where the harvesting player is a server player, so the cast for
        // the trigger holds there.
        if(!world.field_72995_K && tileEntity instanceof UltimateStoneMaskNoStoneTileEntity) {
            UltimateStoneMaskNoStoneTileEntity stoneMask = (UltimateStoneMaskNoStoneTileEntity) tileEntity;
            ModCriteriaTriggers.STONE_MASK_DESTROYED.get().trigger((ServerPlayerEntity) player, blockState.func_177230_c(), itemUsed, stoneMask.getStack());
        }
    }
}
