/*
 * Draws the end piece of a guardian-style laser as a fixed model. When the entity's owner has a
 * non-stand power, it also draws a beam from the entity's position to whatever a 24-block ray
 * trace from the entity first hits. The beam's geometry and its colour, which depends on the
 * charge, come from GuardianLaserRenderer.renderLink.
 */
package com.mideza.rotp_ul.client.renderer;

import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.github.standobyte.jojo.util.mod.JojoModUtil;
import com.mideza.rotp_ul.client.model.GuardianLaserEndModel;
import com.mideza.rotp_ul.entity.projectile.GuardianLaserEndEntity;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.ResourceLocation;

@SuppressWarnings("deprecation")
public class GuardianLaserEndRenderer extends EntityRenderer<GuardianLaserEndEntity> {
    private final GuardianLaserEndModel<GuardianLaserEndEntity> model = new GuardianLaserEndModel<>();

    public GuardianLaserEndRenderer(EntityRendererManager rendererManager) {
        super(rendererManager);
    }

    @Override
    public ResourceLocation func_110775_a(GuardianLaserEndEntity entity) {
        return new ResourceLocation("rotp_ul", "textures/entity/laser_end.png");
    }

    @Override
    public void func_225623_a_(GuardianLaserEndEntity entity, float yRotation, float partialTicks, MatrixStack stack, IRenderTypeBuffer buffer, int packedLight) {
        // The vertex buffer comes from the model's render type for the laser_end texture, and the
        // four 1.0 values draw the model in full white tint.
        IVertexBuilder ivertexbuilder = buffer.getBuffer(this.model.func_228282_a_(func_110775_a(entity)));
        this.model
                .func_225598_a_(stack, ivertexbuilder, packedLight, OverlayTexture.field_229196_a_, 1.0f, 1.0f, 1.0f, 1.0f);
        // Without a non-stand power on the owner only the end model is drawn. The beam's far point
        // is the ray trace hit position, and the ray trace skips the owner so the beam does not
        // stop on the caster.
        INonStandPower.getNonStandPowerOptional(entity.getOwner()).ifPresent(nonStandPower -> {
            GuardianLaserRenderer.renderLink(entity.getOwner(), yRotation, stack, buffer, nonStandPower, entity.func_213303_ch(), JojoModUtil.rayTrace(
                    entity, 24, candidate -> candidate != entity.getOwner()
            ).func_216347_e());
        });
        // The base renderer runs last, so its name tag handling still applies to this entity.
        super.func_225623_a_(entity, yRotation, partialTicks, stack, buffer, packedLight);
    }
}
