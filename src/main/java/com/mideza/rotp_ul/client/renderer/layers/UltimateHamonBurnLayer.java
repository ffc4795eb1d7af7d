/*
 * Draws the entity's own model a second time with a burn texture while the entity has the Ultimate
 * Hamon spread effect. No transform is added, so the second pass lines up with the body exactly as
 * the parent renderer posed it.
 */
package com.mideza.rotp_ul.client.renderer.layers;

import com.mideza.rotp_ul.init.InitEffects;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;

/**
 * Draws the entity's own model once more with a burn texture while it has the Ultimate Hamon
 * spread effect.
 */
public class UltimateHamonBurnLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("rotp_ul", "textures/entity/layers/ultimate_hamon_burn.png");

    public UltimateHamonBurnLayer(IEntityRenderer<T, M> renderer) {
        super(renderer);
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing,
            float limbSwingAmount, float partialTick, float ticks, float yRot, float xRot) {
        // The effect is checked every frame, so the overlay vanishes as soon as this side no
        // longer sees the effect.
        if (entity.func_70644_a(InitEffects.ULTIMATE_HAMON_SPREAD.get())) {
            M model = this.func_215332_c();
            IVertexBuilder ivertexbuilder = buffer.getBuffer(RenderType.func_228644_e_(TEXTURE));
            // This reuses the parent model already posed for this frame. The overlay is taken from
            // the entity so hurt tinting matches, and colour and alpha are full.
            model.func_225598_a_(matrixStack, ivertexbuilder, packedLight, LivingRenderer.func_229117_c_(entity, 0.0F), 1, 1, 1, 1);
        }
    }
}
