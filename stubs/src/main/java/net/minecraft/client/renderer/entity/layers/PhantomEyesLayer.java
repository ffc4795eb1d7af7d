// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.model.PhantomModel;
import net.minecraft.entity.Entity;

public class PhantomEyesLayer<T extends Entity> extends LayerRenderer<T, PhantomModel<T>> {
    public PhantomEyesLayer(IEntityRenderer<T, PhantomModel<T>> renderer) { super(renderer); }

    /**
     * Draws nothing here; Minecraft's layer renders the glowing eyes texture.
     */
    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int light, T entity,
            float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float yaw, float pitch) {}
}
