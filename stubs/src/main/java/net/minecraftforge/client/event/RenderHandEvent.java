// Stand-in of Forge 1.16.5: written from the addon's calls, not the real code.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.util.Hand;
import net.minecraftforge.eventbus.api.Event;

/**
 * Forge's event also carries swing progress, equip progress and the held ItemStack; this stub
 * keeps none of them.
 */
public class RenderHandEvent extends Event {
    private final Hand hand;
    private final MatrixStack matrixStack;
    private final IRenderTypeBuffer buffers;
    private final int light;
    private final float partialTicks;
    private final float interpolatedPitch;

    public RenderHandEvent(Hand hand, MatrixStack matrixStack, IRenderTypeBuffer buffers, int light, float partialTicks, float interpolatedPitch) {
        this.hand = hand;
        this.matrixStack = matrixStack;
        this.buffers = buffers;
        this.light = light;
        this.partialTicks = partialTicks;
        this.interpolatedPitch = interpolatedPitch;
    }

    public Hand getHand() { return hand; }

    public MatrixStack getMatrixStack() { return matrixStack; }

    public IRenderTypeBuffer getBuffers() { return buffers; }

    public int getLight() { return light; }

    public float getPartialTicks() { return partialTicks; }

    public float getInterpolatedPitch() { return interpolatedPitch; }
}
