/*
 * Draws blade geometry over biped entities, using a separate player model posed from the
 * renderer's own model, whenever getTexture() returns a texture. The first-person hand uses the
 * same getTexture() check through the shared hand-layer helper. Because the model's arm width
 * depends on the slim flag, each renderer builds its own instance. Each instance registers itself
 * with the player animator in its constructor.
 */
package com.mideza.rotp_ul.client.renderer.layers;

import com.github.standobyte.jojo.client.playeranim.PlayerAnimationHandler;
import com.github.standobyte.jojo.client.render.entity.layerrenderer.IFirstPersonHandLayer;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.mideza.rotp_ul.init.AddonPowers;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import javax.annotation.Nullable;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.PlayerRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.ResourceLocation;

/**
 * The arm blades, drawn while the Ultimate Lifeform data has them visible; the same choice is used
 * for the first-person hand.
 */
public class UltimateBladesLayer<T extends LivingEntity, M extends BipedModel<T>> extends LayerRenderer<T, M> implements IFirstPersonHandLayer {
    private static final ResourceLocation TEXTURE = new ResourceLocation("rotp_ul", "textures/entity/layers/ultimate_blades.png");
    /**
     * This model is inflated by 0.1, so its surfaces sit just outside the body it covers.
     */
    private final PlayerModel<T> bladesModel;

    public UltimateBladesLayer(IEntityRenderer<T, M> renderer, boolean slim) {
        super(renderer);
        // The arm width comes from slim, so each renderer needs its own layer.
        this.bladesModel = new PlayerModel<T>(0.1F, slim);
        // Registration happens for every instance built, including the one for each slim and wide
        // renderer.
        PlayerAnimationHandler.getPlayerAnimator().onArmorLayerInit(this);
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing,
            float limbSwingAmount, float partialTick, float ticks, float yRot, float xRot) {
        // Returning before the stack is touched means an entity without visible blades costs only
        // this lookup.
        ResourceLocation texture = getTexture(entity);
        if (texture == null) return;
        matrixStack.func_227860_a_();
        M model = this.func_215332_c();
        // The renderer's model hands its state to the blades model between the two setup calls.
        // This lets the blades follow the body's current pose and animation.
        this.bladesModel.func_212843_a_(entity, limbSwing, limbSwingAmount, partialTick);
        model.func_217148_a(this.bladesModel);
        this.bladesModel.func_225597_a_(entity, limbSwing, limbSwingAmount, ticks, yRot, xRot);
        IVertexBuilder ivertexbuilder = buffer.getBuffer(RenderType.func_228644_e_(texture));
        // The overlay is taken from the entity, so hurt and death tinting match the body. Colour
        // and alpha are all 1.
        this.bladesModel.func_225598_a_(matrixStack, ivertexbuilder, packedLight, LivingRenderer.func_229117_c_(entity, 0.0F), 1, 1, 1, 1);
        matrixStack.func_227865_b_();
    }

    /**
     * Null unless the entity's Ultimate Lifeform data has the blades visible.
     */
    @Nullable
    private ResourceLocation getTexture(LivingEntity entity) {
        // Any missing step gives an empty Optional and therefore null: no non-stand power, a
        // different power type, or blades hidden.
        return INonStandPower.getNonStandPowerOptional(entity)
                .resolve()
                .flatMap(power -> power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()))
                .filter(data -> data.isBladesVisible())
                .map(data -> TEXTURE)
                .orElse(null);
    }

    @Override
    public void renderHandFirstPerson(HandSide side, MatrixStack matrixStack, IRenderTypeBuffer buffer, int light,
            AbstractClientPlayerEntity player, PlayerRenderer playerRenderer) {
        PlayerModel<AbstractClientPlayerEntity> model = playerRenderer.func_217764_d();
        // This passes the same texture choice as the third-person layer, so the hand and body
        // agree on whether blades show.
        IFirstPersonHandLayer.defaultRender(side, matrixStack, buffer, light, player, playerRenderer, model, getTexture(player));
    }
}
