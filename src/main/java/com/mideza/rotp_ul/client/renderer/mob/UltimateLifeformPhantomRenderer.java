/*
 * Draws the phantom variant with the stock phantom model plus a PhantomEyesLayer and one fixed
 * texture, and changes the matrix stack in two overridden hooks: one adds an extra rotation after
 * the inherited transform, the other scales and shifts the model.
 */
package com.mideza.rotp_ul.client.renderer.mob;

import com.mideza.rotp_ul.entity.lifeforms.UltimateLifeformPhantomEntity;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.PhantomEyesLayer;
import net.minecraft.client.renderer.entity.model.PhantomModel;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3f;

public class UltimateLifeformPhantomRenderer
extends MobRenderer<UltimateLifeformPhantomEntity, PhantomModel<UltimateLifeformPhantomEntity>> {

    public UltimateLifeformPhantomRenderer(EntityRendererManager renderManager) {
        super(renderManager, new PhantomModel<UltimateLifeformPhantomEntity>(), 0.75f);
        this.func_177094_a(new PhantomEyesLayer<UltimateLifeformPhantomEntity>(this));
    }

    @Override
    public ResourceLocation func_110775_a(UltimateLifeformPhantomEntity entity) {
        return new ResourceLocation("rotp_ul", "textures/entity/phantom_ultimate_lifeform.png");
    }

    @Override
    protected void func_225621_a_(UltimateLifeformPhantomEntity ulphantom, MatrixStack matrixStack, float ageInTicks, float rotationYaw, float partialTicks) {
        super.func_225621_a_(ulphantom, matrixStack, ageInTicks, rotationYaw, partialTicks);
        // The added rotation angle comes from the entity's field_70125_A and is applied on top of
        // whatever the parent hook already set up.
        matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(ulphantom.field_70125_A));
    }

    @Override
    protected void func_225620_a_(UltimateLifeformPhantomEntity ulphantom, MatrixStack matrixStack, float partialTicks) {
        float scale = 1.15f;
        matrixStack.func_227862_a_(scale, scale, scale);
        // The translation comes after the scale, so it is in scaled units: 1.3125 up becomes about
        // 1.51 and 0.1875 becomes about 0.22 in unscaled terms.
        matrixStack.func_227861_a_(0.0, 1.3125, 0.1875);
    }

}
