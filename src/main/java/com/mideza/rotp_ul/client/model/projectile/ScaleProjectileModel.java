/*
 * Draws the scale projectile as two crossed zero-thickness planes. Each frame the setup method
 * turns the single part to the entity's yaw and pitch, and the render method draws that part.
 */
package com.mideza.rotp_ul.client.model.projectile;

import com.mideza.rotp_ul.entity.projectile.UltimateLifeformScaleProjectileEntity;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;

@SuppressWarnings("deprecation")
public class ScaleProjectileModel extends EntityModel<UltimateLifeformScaleProjectileEntity> {
private final ModelRenderer projectile;

    public ScaleProjectileModel() {
        // The texture is declared as 32 by 32 pixels.
        this.field_78090_t = 32;
        this.field_78089_u = 32;

        this.projectile = new ModelRenderer(this);
        this.projectile.func_78793_a(0.0F, -3.0F, 0.0F);
        // A vertical plane 4 tall and 10 long, centred on z (-5 to 5). The next line adds a 4-wide
        // horizontal plane, and both read the same texture region at (0,0).
        this.projectile.func_78784_a(0, 0).func_228303_a_(0.0F, -2.0F, -5.0F, 0.0F, 4.0F, 10.0F, 0.0F, false);
        this.projectile.func_78784_a(0, 0).func_228303_a_(-2.0F, 0.0F, -5.0F, 4.0F, 0.0F, 10.0F, 0.0F, false);
    }

    @Override
    public void func_225597_a_(UltimateLifeformScaleProjectileEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float yRotationOffset, float xRotation) {
        // Degrees to radians: 0.017453292 is π/180, so 90° becomes about 1.5708.
        projectile.field_78796_g = yRotationOffset * 0.017453292F;
        projectile.field_78795_f = xRotation * 0.017453292F;
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {

        // Only this part is drawn, with the caller's light, overlay and colour passed through
        // unchanged.
        projectile.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
