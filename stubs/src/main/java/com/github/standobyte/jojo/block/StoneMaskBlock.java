// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.HorizontalFaceBlock;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.StateContainer;

public class StoneMaskBlock extends HorizontalFaceBlock {
    public static final BooleanProperty BLOOD_ACTIVATION = BooleanProperty.func_177716_a("blood_activation");

    public StoneMaskBlock(AbstractBlock.Properties properties) {
        super(properties);
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(field_196366_M, HorizontalBlock.field_185512_D, BLOOD_ACTIVATION);
    }

    // the placed mask lives in a tile entity
    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }
}
