// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.pathfinding;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class WalkNodeProcessor {
    // a free block with a non-empty block below is walkable
    public static PathNodeType func_237231_a_(World world, BlockPos.Mutable pos) {
        if (!world.func_175623_d(pos.func_185334_h())) return PathNodeType.BLOCKED;
        return world.func_175623_d(pos.func_177977_b()) ? PathNodeType.OPEN : PathNodeType.WALKABLE;
    }
}
