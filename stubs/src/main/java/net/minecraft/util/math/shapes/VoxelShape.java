// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.util.math.shapes;

import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;

// one box in block units 0..1, or none for the empty shape
public class VoxelShape {
    private final AxisAlignedBB box;

    VoxelShape(AxisAlignedBB box) { this.box = box; }

    public boolean func_197766_b() { return box == null; }

    // the shape itself if it is flush with that side of the block, else empty
    public VoxelShape func_212434_a(Direction side) {
        if (box == null) return this;
        double lo = side.func_176740_k() == Direction.Axis.X ? box.field_72340_a : side.func_176740_k() == Direction.Axis.Y ? box.field_72338_b : box.field_72339_c;
        double hi = side.func_176740_k() == Direction.Axis.X ? box.field_72336_d : side.func_176740_k() == Direction.Axis.Y ? box.field_72337_e : box.field_72334_f;
        boolean positive = side.func_82601_c() + side.func_96559_d() + side.func_82599_e() > 0;
        return (positive ? hi >= 1.0 : lo <= 0.0) ? this : VoxelShapes.func_197880_a();
    }
}
