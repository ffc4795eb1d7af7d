package com.mideza.rotp_ul.client.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * The glowing point where a guardian laser ends: a small cube that spins with the entity's age.
 */
public class GuardianLaserEndModel<T extends Entity> extends EntityModel<T> {
    private final ModelRenderer core;

    public GuardianLaserEndModel() {
        this.field_78090_t = 16;
        this.field_78089_u = 16;

        this.core = new ModelRenderer(this);
        this.core.func_78793_a(0.0F, 0.0F, 0.0F);
        this.core.func_78784_a(0, 0).func_228303_a_(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.0F, false);
    }

    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float yRotationOffset, float xRotation) {
        // 0.1 radians a tick on two axes, so the cube tumbles.
        core.field_78796_g = ageInTicks * 0.1F;
        core.field_78795_f = ageInTicks * 0.1F;
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        core.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
