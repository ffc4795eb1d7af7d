/*
 * Draws a second textured pass of the parent renderer's own entity model over any living entity
 * whose non-stand power is the Ultimate Lifeform type and whose held action is the Guardian Laser
 * action. The constructor fixes one texture. Each render call checks the power, fetches the parent
 * model and renders it again with that texture, using the same light. When the parent is a
 * PlayerRenderer, the constructor also records the new layer in a static map keyed by that
 * renderer.
 */
package com.mideza.rotp_ul.client.renderer.layers;

import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.mideza.rotp_ul.init.AddonPowers;
import com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform.UltimateLifeformActions;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.PlayerRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;

public class GuardianEyeRenderer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M> {
	/**
	 * Static, so it is shared by every instance; building a second layer for the same
	 * PlayerRenderer replaces the earlier entry, because HashMap.put overwrites.
	 */
	private static final Map<PlayerRenderer, GuardianEyeRenderer<AbstractClientPlayerEntity, PlayerModel<AbstractClientPlayerEntity>>> RENDERER_LAYERS = new HashMap<>();
	
	private ResourceLocation texture;
	
	public GuardianEyeRenderer(IEntityRenderer<T, M> rendererIn) {
		super(rendererIn);
		this.texture = new ResourceLocation("rotp_ul", "textures/entity/layers/guardian_eye_layer.png");
		// Only player renderers are recorded; the raw cast is needed because T and M are still
		// generic at this point.
		if (rendererIn instanceof PlayerRenderer) {
            RENDERER_LAYERS.put((PlayerRenderer) rendererIn, (GuardianEyeRenderer) this);
        }
	}
	
	@Override
	public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ticks, float yRot, float xRot) {
		// When the entity has no non-stand power the Optional is empty and nothing is drawn.
		INonStandPower.getNonStandPowerOptional(entity).ifPresent(power -> {
			if (power.getType() == AddonPowers.ULTIMATE_LIFEFORM.get() && power.getHeldAction() == UltimateLifeformActions.GUARDIAN_LASER.get()) {
				// Reuses the parent's model instead of a separate one, so the overlay takes
				// whatever state that model is left in when this layer runs.
				M model = this.func_215332_c();
				ResourceLocation texture = this.getTexture(model, entity); 
				if (texture == null) return;
				IVertexBuilder ivertexbuilder = buffer.getBuffer(RenderType.func_228644_e_(texture));
				// Colour multipliers of 1 leave the texture untinted and opaque; the overlay value
				// comes from LivingRenderer.func_229117_c_ with 0.0F, as in the other layers here.
				model.func_225598_a_(matrixStack, ivertexbuilder, packedLight, LivingRenderer.func_229117_c_(entity, 0.0F), 1, 1, 1, 1);
			}
		});
	}
	
	/**
	 * Ignores both arguments and returns the field set in the constructor; the parameters match
	 * the getTexture signature used by the other layers.
	 */
	private ResourceLocation getTexture(EntityModel<?> model, LivingEntity entity) {
		return this.texture;
	}
}
