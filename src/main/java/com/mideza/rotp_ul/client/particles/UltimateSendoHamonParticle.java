/*
 * A spark that slides along a block face. The constructor sets the velocity exactly to the values
 * passed in, and the tick moves the particle at that fixed velocity until its lifetime ends.
 * Rendering is skipped unless a block face lies at the particle's coordinate on blockAxis; a null
 * axis is always drawn.
 */
package com.mideza.rotp_ul.client.particles;

import com.github.standobyte.jojo.util.general.MathUtil;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.shapes.VoxelShape;

public class UltimateSendoHamonParticle extends UltimateHamonSparkParticle {
    private Direction.Axis blockAxis;

    public UltimateSendoHamonParticle(ClientWorld world, double x, double y, double z, double xd, double yd, double zd, Direction.Axis blockAxis) {
        super(world, x, y, z, xd, yd, zd);
        // Sets the velocity exactly to xd, yd, zd, whatever the parent constructor left.
        this.field_187129_i = xd;
        this.field_187130_j = yd;
        this.field_187131_k = zd;
        this.blockAxis = blockAxis;
    }

    // Only rendered while a block face lies on the plane the particle travels along
    @Override
    public void func_225606_a_(IVertexBuilder pBuffer, ActiveRenderInfo pRenderInfo, float pPartialTicks) {
        if (blockAxis != null) {
            switch (blockAxis) {
            case X:
                // x goes through MathUtil.round while y and z are floored. The block there is
                // checked for its west face and the block at x-1 for its east face, and nothing is
                // drawn if neither exists.
                BlockPos blockPos = new BlockPos(MathUtil.round(field_187126_f), MathHelper.func_76128_c(field_187127_g), MathHelper.func_76128_c(field_187128_h));
                 if (!hasFaceAt(blockPos, Direction.WEST) && !hasFaceAt(blockPos.func_177982_a(-1, 0, 0), Direction.EAST)) {
                    return;
                }
                break;
            case Y:
                // Same check on y: the block's down face, or the up face of the block below.
                blockPos = new BlockPos(MathHelper.func_76128_c(field_187126_f), MathUtil.round(field_187127_g), MathHelper.func_76128_c(field_187128_h));
                if (!hasFaceAt(blockPos, Direction.DOWN) && !hasFaceAt(blockPos.func_177982_a(0, -1, 0), Direction.UP)) {
                    return;
                }
                break;
            case Z:
                // Same check on z: the block's north face, or the south face of the block at z-1.
                blockPos = new BlockPos(MathHelper.func_76128_c(field_187126_f), MathHelper.func_76128_c(field_187127_g), MathUtil.round(field_187128_h));
                if (!hasFaceAt(blockPos, Direction.NORTH) && !hasFaceAt(blockPos.func_177982_a(0, 0, -1), Direction.SOUTH)) {
                    return;
                }
                break;
            }
        }
        super.func_225606_a_(pBuffer, pRenderInfo, pPartialTicks);
    }

    /**
     * Returns false if the block's shape is empty or if the face taken from it toward faceDir is
     * empty, and true otherwise.
     */
    protected boolean hasFaceAt(BlockPos blockPos, Direction faceDir) {
        BlockState blockState = field_187122_b.func_180495_p(blockPos);
        VoxelShape shape = blockState.func_196952_d(field_187122_b, blockPos);
        if (shape.func_197766_b()) {
            return false;
        }

        VoxelShape face = shape.func_212434_a(faceDir);
        if (face.func_197766_b()) {
            return false;
        }
        return true;
    }

    @Override
    public void func_189213_a() {
        // Stores the current position as the previous one before moving, so frames can interpolate
        // between them.
        this.field_187123_c = this.field_187126_f;
        this.field_187124_d = this.field_187127_g;
        this.field_187125_e = this.field_187128_h;

        // Compares before incrementing: the particle is removed on the tick its age reaches the
        // lifetime. Otherwise it moves by a velocity that this method never changes.
        if (this.field_70546_d++ >= this.field_70547_e) {
            this.func_187112_i();
        }
        else {
            func_187110_a(this.field_187129_i, this.field_187130_j, this.field_187131_k);
        }

    }
}
