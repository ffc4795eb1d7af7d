/*
 * Renderer for the block charge entity that draws nothing: render is empty and never calls the
 * base class, so not even a name tag appears.
 */
package com.mideza.rotp_ul.client.renderer;

import com.mideza.rotp_ul.entity.hamon.UltimateHamonBlockChargeEntity;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

public class UltimateHamonBlockChargeRenderer extends EntityRenderer<UltimateHamonBlockChargeEntity> {

    public UltimateHamonBlockChargeRenderer(EntityRendererManager renderManager) {
        super(renderManager);
    }

    @Override
    public ResourceLocation func_110775_a(UltimateHamonBlockChargeEntity entity) {
        // No model or texture is drawn for this entity, so nothing in this class reads this null.
        return null;
    }

    @Override
    public void func_225623_a_(UltimateHamonBlockChargeEntity entity, float yRotation, float partialTick, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {

    }
    
}
