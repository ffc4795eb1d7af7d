// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.client.render.entity.layerrenderer;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.PlayerRenderer;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.util.HandSide;
import net.minecraft.util.ResourceLocation;

public interface IFirstPersonHandLayer {
    void renderHandFirstPerson(HandSide side, MatrixStack matrixStack, IRenderTypeBuffer buffer, int light,
            AbstractClientPlayerEntity player, PlayerRenderer playerRenderer);

    /**
     * defaultRender draws nothing in this stub; the model and texture are ignored.
     */
    static void defaultRender(HandSide side, MatrixStack matrixStack, IRenderTypeBuffer buffer, int light,
            AbstractClientPlayerEntity player, PlayerRenderer playerRenderer, PlayerModel<AbstractClientPlayerEntity> model,
            ResourceLocation texture) {}
}
