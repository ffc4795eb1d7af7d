// Stand-in of Forge 1.16.5: written from the addon's calls, not the real code.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.util.HandSide;
import net.minecraftforge.eventbus.api.Event;

public class RenderArmEvent extends Event {
    private final MatrixStack poseStack;
    private final IRenderTypeBuffer multiBufferSource;
    private final AbstractClientPlayerEntity player;
    private final HandSide arm;

    /**
     * Takes no packed light, unlike Forge's event, which also carries one through getPackedLight.
     */
    public RenderArmEvent(MatrixStack poseStack, IRenderTypeBuffer multiBufferSource, AbstractClientPlayerEntity player, HandSide arm) {
        this.poseStack = poseStack;
        this.multiBufferSource = multiBufferSource;
        this.player = player;
        this.arm = arm;
    }

    public MatrixStack getPoseStack() { return poseStack; }

    public IRenderTypeBuffer getMultiBufferSource() { return multiBufferSource; }

    public AbstractClientPlayerEntity getPlayer() { return player; }

    public HandSide getArm() { return arm; }
}
