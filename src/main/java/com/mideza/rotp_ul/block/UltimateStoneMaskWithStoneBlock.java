/*
 * A mask block that can be fixed to a floor, a ceiling or a wall, and that keeps the stack it was
 * placed from. Its outline is a thin 8x8-pixel plate chosen from the attached face and, on walls,
 * the horizontal facing. Placement copies the stack into the tile entity. Right-clicking on the
 * server gives that stack back to the player and then removes the block. The face and facing
 * properties must be registered in the state builder for the shape lookup to work.
 */
package com.mideza.rotp_ul.block;

import com.mideza.rotp_ul.init.InitTileEntities;
import com.mideza.rotp_ul.tileentitiy.UltimateStoneMaskWithStoneTileEntity;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.HorizontalFaceBlock;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class UltimateStoneMaskWithStoneBlock extends HorizontalFaceBlock {

    public static final DirectionProperty HORIZONTAL_FACING = HorizontalBlock.field_185512_D;

    /**
     * Boxes are in pixel units from 0 to 16. Each plate is 8x8 and one pixel thick, lying flush
     * against one side of the block cell. For example, the north wall shape covers z 15 to 16, and
     * the floor shape covers y 0 to 1.
     */
    protected static final VoxelShape WALL_NORTH_SHAPE = func_208617_a(4, 4, 15, 12, 12, 16);
    protected static final VoxelShape WALL_SOUTH_SHAPE = func_208617_a(4, 4, 0, 12, 12, 1);
    protected static final VoxelShape WALL_WEST_SHAPE = func_208617_a(15, 4, 4, 16, 12, 12);
    protected static final VoxelShape WALL_EAST_SHAPE = func_208617_a(0, 4, 4, 1, 12, 12);
    protected static final VoxelShape FLOOR_SHAPE = func_208617_a(4, 0, 4, 12, 1, 12);
    protected static final VoxelShape CEILING_SHAPE = func_208617_a(4, 15, 4, 12, 16, 12);

    public UltimateStoneMaskWithStoneBlock(AbstractBlock.Properties properties) {
        super(properties);
        // The default state is the container's first state, with no property overridden.
        this.func_180632_j(this.field_176227_L.func_177621_b());
    }


    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        // The attach face picks the plate. Any face not listed falls back to the ceiling plate.
        switch (state.func_177229_b(field_196366_M)) {
            case CEILING:
            default:
                return CEILING_SHAPE;
            case FLOOR:
                return FLOOR_SHAPE;
            case WALL:
                // On walls the facing picks the plate. Directions not listed fall back to the
                // north plate.
                switch(state.func_177229_b(HORIZONTAL_FACING)) {
                    case EAST:
                        return WALL_EAST_SHAPE;
                    case WEST:
                        return WALL_WEST_SHAPE;
                    case SOUTH:
                        return WALL_SOUTH_SHAPE;
                    case NORTH:
                    default:
                        return WALL_NORTH_SHAPE;

                }
        }
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        // Both properties must be declared here, or reading the face and facing in the shape
        // lookup fails for this block's states.
        builder.func_206894_a(field_196366_M, HORIZONTAL_FACING);
    }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return InitTileEntities.UL_STONE_MASK_WITHSTONE_TILEENTITY.get().func_200968_a();
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        // A tile entity is always present, so every placed mask can hold its stack.
        return true;
    }


    @Override
    public void func_180633_a(World world, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        TileEntity tileEntity = world.func_175625_s(pos);
        if(tileEntity instanceof UltimateStoneMaskWithStoneTileEntity) {
            ((UltimateStoneMaskWithStoneTileEntity) tileEntity).setStack(stack.func_77946_l());
        }
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        if (!world.func_201670_d()) {
            // The stack is read before removeBlock, because removing the block also discards the
            // tile entity that holds it.
            player.func_191521_c(getItemFromBlock(world, pos, state));
            world.func_217377_a(pos, false);
        }
        // Success is returned on both sides, while the give and remove steps run only on the
        // server.
        return ActionResultType.SUCCESS;
    }

    /**
     * Returns the empty stack when the position has no tile entity of the matching type.
     */
    public static ItemStack getItemFromBlock(IBlockReader world, BlockPos pos, BlockState state) {
        ItemStack stack = ItemStack.field_190927_a;
        TileEntity tileEntity = world.func_175625_s(pos);
        if (tileEntity instanceof UltimateStoneMaskWithStoneTileEntity) {
            stack = ((UltimateStoneMaskWithStoneTileEntity) tileEntity).getStack();
        }
        return stack;
    }


}
