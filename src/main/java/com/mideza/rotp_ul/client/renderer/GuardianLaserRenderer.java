/*
 * Builds a textured beam between two world points in the style of the vanilla guardian beam,
 * tinted and animated by how long the power's held action has run. renderLink first rotates the
 * pose so that local Y runs from start to end. It then derives a spin angle, a colour and a
 * scrolling texture offset from the held ticks, and emits two crossed quads along the beam and one
 * square cap at its far end through addVertex. The caller's MatrixStack is pushed and popped
 * inside, so it is left as it was.
 */
package com.mideza.rotp_ul.client.renderer;

import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Matrix3f;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3f;

public class GuardianLaserRenderer {
    /**
     * The body uses the left half of this image (u 0 to 0.4999) and the cap uses its upper right
     * quarter.
     */
    private static final ResourceLocation GUARDIAN_BEAM_LOCATION = new ResourceLocation("minecraft:textures/entity/guardian_beam.png");
    private static final RenderType BEAM_RENDER_TYPE = RenderType.func_228644_e_(GUARDIAN_BEAM_LOCATION);

    public static void renderLink(LivingEntity entityLivingIn, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, INonStandPower power, Vector3d start, Vector3d end) {
        float heldActionProgress = (float) power.getHeldActionTicks();
        matrixStack.func_227860_a_();
        // The direction is end minus start; adding zero to start changes nothing.
        Vector3d directionVector = new Vector3d(end.func_82615_a(), end.func_82617_b(), end.func_82616_c()).func_178788_d(start.func_72441_c(0D, 0D, 0D));
        Vector3d normalizedVector = directionVector.func_72432_b();
        // One block is added to the distance, so the beam reaches a little past the end point; for
        // points 9 blocks apart vectorLength is 10.
        float vectorLength = (float) (directionVector.func_72433_c() + 1.0F);
        // angleY is the tilt away from straight up and angleZ the heading in the horizontal plane,
        // both in radians; the factor 57.295776 below turns them into degrees.
        float angleY = (float) Math.acos(normalizedVector.field_72448_b);
        float angleZ = (float) Math.atan2(normalizedVector.field_72449_c, normalizedVector.field_72450_a);
        // Rotate so that the local Y axis points along the beam direction
        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_((((float) Math.PI / 2F) - angleZ) * 57.295776F));
        matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(angleY * 57.295776F));
        // Spin angle in radians, changing by -0.075 per held tick so the beam's cross-section
        // turns while the action is held; at 10 ticks it is -0.75.
        float oscillationOffset = heldActionProgress * 0.05F * -1.5F;
        // At zero ticks the colour is (64, 32, 128); from 20 ticks on it is (255, 223, 64).
        float heldActionProgressSquared = Math.min(heldActionProgress * heldActionProgress / 400.0F, 1.0F);
        // At 10 ticks the factor is 100/400 = 0.25, giving red 64 + 47 = 111, green 32 + 47 = 79
        // and blue 128 - 16 = 112, because the int casts truncate.
        int redColor = 64 + (int) (heldActionProgressSquared * 191.0F);
        int greenColor = 32 + (int) (heldActionProgressSquared * 191.0F);
        int blueColor = 128 - (int) (heldActionProgressSquared * 64.0F);
        // Cap corners lie on a circle of radius 0.282 at 3π/4, π/4, 5π/4 and 7π/4 plus the spin,
        // forming a square that turns with the beam.
        float offset1X = MathHelper.func_76134_b(oscillationOffset + 2.3561945F) * 0.282F;
        float offset1Y = MathHelper.func_76126_a(oscillationOffset + 2.3561945F) * 0.282F;
        float offset2X = MathHelper.func_76134_b(oscillationOffset + ((float)Math.PI / 4F)) * 0.282F;
        float offset2Y = MathHelper.func_76126_a(oscillationOffset + ((float)Math.PI / 4F)) * 0.282F;
        float offset3X = MathHelper.func_76134_b(oscillationOffset + 3.926991F) * 0.282F;
        float offset3Y = MathHelper.func_76126_a(oscillationOffset + 3.926991F) * 0.282F;
        float offset4X = MathHelper.func_76134_b(oscillationOffset + 5.4977875F) * 0.282F;
        float offset4Y = MathHelper.func_76126_a(oscillationOffset + 5.4977875F) * 0.282F;
        // Body edge points lie on a circle of radius 0.2 at π, 0, π/2 and 3π/2 plus the spin;
        // points 1 and 2 are opposite each other, as are 3 and 4, so each pair spans one of the
        // crossed quads.
        float baseOffsetX1 = MathHelper.func_76134_b(oscillationOffset + (float)Math.PI) * 0.2F;
        float baseOffsetY1 = MathHelper.func_76126_a(oscillationOffset + (float)Math.PI) * 0.2F;
        float baseOffsetX2 = MathHelper.func_76134_b(oscillationOffset + 0.0F) * 0.2F;
        float baseOffsetY2 = MathHelper.func_76126_a(oscillationOffset + 0.0F) * 0.2F;
        float baseOffsetX3 = MathHelper.func_76134_b(oscillationOffset + ((float)Math.PI / 2F)) * 0.2F;
        float baseOffsetY3 = MathHelper.func_76126_a(oscillationOffset + ((float)Math.PI / 2F)) * 0.2F;
        float baseOffsetX4 = MathHelper.func_76134_b(oscillationOffset + 4.712389F) * 0.2F;
        float baseOffsetY4 = MathHelper.func_76126_a(oscillationOffset + 4.712389F) * 0.2F;
        // Texture v starts at -1 with no held ticks and rises by 1 every 20 ticks, which scrolls
        // the image along the beam.
        float oscillationPhase = -1.0F + heldActionProgress / 20.0F;
        // The texture repeats 2.5 times per unit of vectorLength; at 0 ticks with vectorLength 10,
        // v runs from -1 to 24.
        float finalLength = vectorLength * 2.5F + oscillationPhase;
        IVertexBuilder vertexBuilder = buffer.getBuffer(BEAM_RENDER_TYPE);
        // The matrices are read after the rotations, so the vertices are placed in beam space; the
        // push below does not change them.
        MatrixStack.Entry matrixEntry = matrixStack.func_227866_c_();
        Matrix4f matrix4f = matrixEntry.func_227870_a_();
        Matrix3f matrix3f = matrixEntry.func_227872_b_();
        matrixStack.func_227860_a_();
        // Two crossed quads along the length of the beam
        addVertex(vertexBuilder, matrix4f, matrix3f, baseOffsetX1, vectorLength, baseOffsetY1, redColor, greenColor, blueColor, 0.4999F, finalLength);
        addVertex(vertexBuilder, matrix4f, matrix3f, baseOffsetX1, 0.0F, baseOffsetY1, redColor, greenColor, blueColor, 0.4999F, oscillationPhase);
        addVertex(vertexBuilder, matrix4f, matrix3f, baseOffsetX2, 0.0F, baseOffsetY2, redColor, greenColor, blueColor, 0.0F, oscillationPhase);
        addVertex(vertexBuilder, matrix4f, matrix3f, baseOffsetX2, vectorLength, baseOffsetY2, redColor, greenColor, blueColor, 0, finalLength);
        addVertex(vertexBuilder, matrix4f, matrix3f, baseOffsetX3, vectorLength, baseOffsetY3, redColor, greenColor, blueColor, 0.4999F, finalLength);
        addVertex(vertexBuilder, matrix4f, matrix3f, baseOffsetX3, 0.0F, baseOffsetY3, redColor, greenColor, blueColor, 0.4999F, oscillationPhase);
        addVertex(vertexBuilder, matrix4f, matrix3f, baseOffsetX4, 0.0F, baseOffsetY4, redColor, greenColor, blueColor, 0.0F, oscillationPhase);
        addVertex(vertexBuilder, matrix4f, matrix3f, baseOffsetX4, vectorLength, baseOffsetY4, redColor, greenColor, blueColor, 0.0F, finalLength);
        // Cap quad at the far end of the beam
        float middlePointY = 0.0F;
        // Corners go in the order 3π/4, π/4, 7π/4, 5π/4, so the quad walks round the square
        // instead of crossing its diagonal.
        addVertex(vertexBuilder, matrix4f, matrix3f, offset1X, vectorLength, offset1Y, redColor, greenColor, blueColor, 0.5F, middlePointY + 0.5F);
        addVertex(vertexBuilder, matrix4f, matrix3f, offset2X, vectorLength, offset2Y, redColor, greenColor, blueColor, 1.0F, middlePointY + 0.5F);
        addVertex(vertexBuilder, matrix4f, matrix3f, offset4X, vectorLength, offset4Y, redColor, greenColor, blueColor, 1.0F, middlePointY);
        addVertex(vertexBuilder, matrix4f, matrix3f, offset3X, vectorLength, offset3Y, redColor, greenColor, blueColor, 0.5F, middlePointY);
        // Two pops match the two pushes and restore the caller's pose; leaving either out would
        // leave the stack unbalanced for later rendering.
        matrixStack.func_227865_b_();
        matrixStack.func_227865_b_();
    }

    /**
     * Emits one opaque vertex: the position goes through the pose matrix, alpha is 255, there is
     * no overlay, a full-bright light value makes the beam ignore world lighting, and the normal
     * points along local +Y through the normal matrix.
     */
    private static void addVertex(IVertexBuilder vertexBuilder, Matrix4f matrix, Matrix3f normalMatrix, float x, float y, float z, int red, int green, int blue, float u, float v) {
        vertexBuilder.func_227888_a_(matrix, x, y, z)
                .func_225586_a_(red, green, blue, 255)
                .func_225583_a_(u, v)
                .func_227891_b_(OverlayTexture.field_229196_a_)
                .func_227886_a_(15728880)
                .func_227887_a_(normalMatrix, 0.0F, 1.0F, 0.0F)
                .func_181675_d();
    }
}
