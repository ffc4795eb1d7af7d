// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.util.math.shapes;

import net.minecraft.util.math.AxisAlignedBB;

public class VoxelShapes {
    private static final VoxelShape EMPTY = new VoxelShape(null), BLOCK = func_197873_a(0, 0, 0, 1, 1, 1);

    public static VoxelShape func_197880_a() { return EMPTY; }
    public static VoxelShape func_197868_b() { return BLOCK; }
    public static VoxelShape func_197873_a(double x1, double y1, double z1, double x2, double y2, double z2) { return new VoxelShape(new AxisAlignedBB(x1, y1, z1, x2, y2, z2)); }
}
