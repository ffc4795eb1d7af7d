// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.block;

import net.minecraft.state.DirectionProperty;
import net.minecraft.util.Direction;

public class HorizontalBlock extends Block {
    public static final DirectionProperty field_185512_D = DirectionProperty.create("facing", Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);

    protected HorizontalBlock(AbstractBlock.Properties properties) { super(properties); }
}
