/*
 * Draws nothing of its own for the Sendo overdrive entity. render only hands off to the base
 * renderer, and only when shouldRender allows it.
 */
package com.mideza.rotp_ul.client.renderer;

import com.mideza.rotp_ul.entity.hamon.UltimateHamonSendoOverdriveEntity;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

public class UltimateSendoHamonOverdriveRenderer extends EntityRenderer<UltimateHamonSendoOverdriveEntity> {
    
    public UltimateSendoHamonOverdriveRenderer(EntityRendererManager renderManager) {
        super(renderManager);
    }

    @Override
    public ResourceLocation func_110775_a(UltimateHamonSendoOverdriveEntity entity) {
        // Null is returned because no model or texture is drawn here.
        return null;
    }

    @Override
    public void func_225623_a_(UltimateHamonSendoOverdriveEntity entity, float yRotation, float partialTick, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
    
        // Skipping super when the entity is hidden keeps base-class output such as the name tag
        // from showing.
        if (shouldRender(entity)) {        
            super.func_225623_a_(entity, yRotation, partialTick, matrixStack, buffer, packedLight);
        }        
    }

    protected boolean shouldRender(UltimateHamonSendoOverdriveEntity entity) {
        // True when the entity is not invisible, or when it is invisible but the local client
        // player can still see it, for example as a teammate who can see invisible allies.
        return !entity.func_82150_aj() || !entity.func_98034_c(Minecraft.func_71410_x().field_71439_g);
    }
}
