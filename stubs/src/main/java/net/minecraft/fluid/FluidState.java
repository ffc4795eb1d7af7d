// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.fluid;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

// a fluid and the height of its surface within the block (0..1)
public class FluidState {
    private final Fluid fluid;
    private final float height;

    public FluidState(Fluid fluid, float height) { this.fluid = fluid; this.height = height; }

    public Fluid func_206886_c() { return fluid; }
    public boolean func_206888_e() { return fluid == Fluids.EMPTY; }
    public float func_223408_f() { return height; }
    public float func_215679_a(IBlockReader world, BlockPos pos) { return height; }
}
