/*
 * Draws the entity's own model once more with a stone texture, only while the entity's Ultimate
 * Lifeform data reports stone form. The check runs each frame through the non-stand power Optional
 * chain. No pose or transform is added, so the texture covers the body exactly as the renderer
 * already posed it.
 */
package com.mideza.rotp_ul.client.renderer.layers;

import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.mideza.rotp_ul.init.AddonPowers;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;

/**
 * Covers the entity's own model with a stone texture while its Ultimate Lifeform data has stone
 * form on.
 */
public class UltimateStoneFormLayer<T extends LivingEntity, M extends BipedModel<T>> extends LayerRenderer<T, M> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("rotp_ul", "textures/entity/layers/ultimate_stone_form.png");

    public UltimateStoneFormLayer(IEntityRenderer<T, M> renderer) {
        super(renderer);
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing,
            float limbSwingAmount, float partialTick, float ticks, float yRot, float xRot) {
        // Skipped for entities with no non-stand power, with another power type, or out of stone
        // form.
        if (INonStandPower.getNonStandPowerOptional(entity)
                .resolve()
                .flatMap(power -> power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()))
                .filter(data -> data.isStoneFormEnabled())
                .isPresent()) {
            // The parent model is already posed for this frame, so no pose setup is needed here.
            M model = this.func_215332_c();
            IVertexBuilder ivertexbuilder = buffer.getBuffer(RenderType.func_228644_e_(TEXTURE));
            // The overlay comes from the entity for hurt tinting, and colour and alpha are 1, so
            // the stone texture is drawn untinted.
            model.func_225598_a_(matrixStack, ivertexbuilder, packedLight, LivingRenderer.func_229117_c_(entity, 0.0F), 1, 1, 1, 1);
        }
    }
}
