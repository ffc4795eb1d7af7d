// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.util.math;

import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3d;

public class BlockRayTraceResult extends RayTraceResult {
    private final Direction direction;
    private final BlockPos pos;
    private final boolean miss;

    /**
     * The inside flag is dropped here; Minecraft's class keeps it and returns it from isInside.
     */
    public BlockRayTraceResult(Vector3d location, Direction direction, BlockPos pos, boolean inside) { this(false, location, direction, pos); }
    private BlockRayTraceResult(boolean miss, Vector3d location, Direction direction, BlockPos pos) {
        super(location); this.miss = miss; this.direction = direction; this.pos = pos;
    }

    public static BlockRayTraceResult func_216352_a(Vector3d location, Direction direction, BlockPos pos) { return new BlockRayTraceResult(true, location, direction, pos); }

    @Override public Type func_216346_c() { return miss ? Type.MISS : Type.BLOCK; }
    public BlockPos func_216350_a() { return pos; }
    public Direction func_216354_b() { return direction; }
}
