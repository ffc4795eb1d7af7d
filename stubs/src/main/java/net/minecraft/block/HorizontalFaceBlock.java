// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.block;

import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.AttachFace;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;

// Attached to the floor, the ceiling or a wall; it falls off when the block it hangs on goes.
public class HorizontalFaceBlock extends HorizontalBlock {
    public static final EnumProperty<AttachFace> field_196366_M = EnumProperty.create("face", AttachFace.class);

    protected HorizontalFaceBlock(AbstractBlock.Properties properties) { super(properties); }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(field_196366_M, field_185512_D);
    }

    // The side of the block on which it hangs.
    private static Direction support(BlockState state) {
        switch (state.func_177229_b(field_196366_M)) {
            case FLOOR: return Direction.DOWN;
            case CEILING: return Direction.UP;
            default: return state.func_177229_b(field_185512_D).func_176734_d();
        }
    }

    /**
     * Uses the clicked face and never checks support; Minecraft tries the player's nearest looking
     * directions and gives null when none can hold it.
     */
    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        Direction face = context.getClickedFace();
        Direction look = context.func_195999_j() == null ? Direction.NORTH : Direction.func_176733_a(context.func_195999_j().field_70177_z);
        BlockState state = func_176223_P();
        if (face == Direction.UP) state = state.func_206870_a(field_196366_M, AttachFace.FLOOR).func_206870_a(field_185512_D, look);
        else if (face == Direction.DOWN) state = state.func_206870_a(field_196366_M, AttachFace.CEILING).func_206870_a(field_185512_D, look);
        else state = state.func_206870_a(field_196366_M, AttachFace.WALL).func_206870_a(field_185512_D, face);
        return state;
    }

    /**
     * Here any block with collision supports it; Minecraft needs a solid face.
     */
    @Override
    public boolean canSurvive(BlockState state, IBlockReader world, BlockPos pos) {
        return world.func_180495_p(pos.relative(support(state))).hasCollision();
    }

    @Override
    public BlockState func_196271_a(BlockState state, Direction facing, BlockState facingState, IWorld world, BlockPos pos, BlockPos facingPos) {
        return facing == support(state) && !canSurvive(state, world, pos) ? Blocks.field_150350_a.func_176223_P() : state;
    }
}
