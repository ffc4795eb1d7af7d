/*
 * Draws a separate feathers model on a player's head while func_184613_cA is true and
 * KarsWingsLayer.wingsShouldRender accepts the chest item, so the feathers follow the same rule as
 * the Kars wings. Each render copies the parent biped model's state into the feathers model, sets
 * its angles for the frame and draws it with one fixed texture. The constructor registers the
 * layer with the player animator through its armor-layer hook.
 */
package com.mideza.rotp_ul.client.renderer.layers;

import com.github.standobyte.jojo.client.playeranim.PlayerAnimationHandler;
import com.mideza.rotp_ul.client.model.entitylayer.HeadFeathersModel;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class HeadFeatherLayerRenderer<T extends PlayerEntity, M extends BipedModel<T>> extends LayerRenderer<T, M>{

	
	/**
	 * Built once with 0.0F and true and reused for every frame; each render overwrites its state
	 * before drawing.
	 */
	private HeadFeathersModel<T> feathersModel;
	private ResourceLocation texture;
	
	public HeadFeatherLayerRenderer(IEntityRenderer<T, M> renderer) {
		super(renderer);
		this.feathersModel = new HeadFeathersModel<T>(0.0F, true);
		texture = new ResourceLocation("rotp_ul", "textures/entity/layers/headfeathers.png");
		// The same onArmorLayerInit hook that KarsArmorLayer uses, called once per layer instance.
		PlayerAnimationHandler.getPlayerAnimator().onArmorLayerInit(this);
	}

	@Override
	public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing,
			float limbSwingAmount, float partialTick, float ticks, float yRot, float xRot) {
		ItemStack itemstack = entity.func_184582_a(EquipmentSlotType.CHEST);
		// The cast to AbstractClientPlayerEntity relies on the entity being a client player,
		// because T only guarantees PlayerEntity.
		if (entity.func_184613_cA() && KarsWingsLayer.wingsShouldRender(itemstack, (AbstractClientPlayerEntity) entity)) {
			matrixStack.func_227860_a_();
			M model = this.func_215332_c();
			ResourceLocation texture = this.getTexture(model, entity);
			// Order matters: the feathers model is prepared first, then the parent's func_217148_a
			// receives it, and the angle call runs last so it acts on the copied state.
			this.feathersModel.func_212843_a_(entity, limbSwing, limbSwingAmount, partialTick);
            model.func_217148_a(this.feathersModel);
            this.feathersModel.func_225597_a_(entity, limbSwing, limbSwingAmount, ticks, yRot, xRot);
			if (texture == null) return;
			IVertexBuilder ivertexbuilder = buffer.getBuffer(RenderType.func_228644_e_(texture));
			this.feathersModel.func_225598_a_(matrixStack, ivertexbuilder, packedLight, LivingRenderer.func_229117_c_(entity, 0.0F), 1, 1, 1, 1);
			// field_228270_o_ is copied only from a PlayerModel parent and only after drawing, so
			// the copied value is used on the next render, not this one.
			if (model instanceof PlayerModel) {
				PlayerModel<T> playerModel = (PlayerModel<T>) model;
				this.feathersModel.field_228270_o_ = playerModel.field_228270_o_;
			}
			matrixStack.func_227865_b_();
		}
	}

	/**
	 * Ignores both arguments and always returns the texture set in the constructor.
	 */
	private ResourceLocation getTexture(EntityModel<?> model, LivingEntity entity) {
		return this.texture;
	}

}
