/*
 * Overlays an armor model on biped entities whose Ultimate Lifeform data reports armor active, and
 * picks a normal or a fire texture from the data's current armor type. The render path matches the
 * head-feather layer: the parent model's state is copied into the armor model, which then has its
 * angles set, is drawn, and receives PlayerModel's field_228270_o_. The same texture choice feeds
 * first-person hand rendering through IFirstPersonHandLayer.defaultRender. The constructor
 * registers the layer with the player animator.
 */
package com.mideza.rotp_ul.client.renderer.layers;

import com.github.standobyte.jojo.client.playeranim.PlayerAnimationHandler;
import com.github.standobyte.jojo.client.render.entity.layerrenderer.IFirstPersonHandLayer;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.mideza.rotp_ul.client.model.entitylayer.KarsArmorModel;
import com.mideza.rotp_ul.init.AddonPowers;
import com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform.UltimateLifeformData;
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
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.entity.model.IHasArm;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.ResourceLocation;

public class KarsArmorLayer<T extends LivingEntity, M extends BipedModel<T> & IHasArm> extends LayerRenderer<T,M> implements IFirstPersonHandLayer {

	/**
	 * slimFlag is passed to the model, so slim and wide arm variants need separate layer
	 * instances.
	 */
	private KarsArmorModel<T> armorModel;
	private final ResourceLocation normalTexture;
	private final ResourceLocation fireTexture;
	
   public KarsArmorLayer(IEntityRenderer<T, M> rendererIn, boolean slimFlag) {
      super(rendererIn);
      this.armorModel = new KarsArmorModel<T>(0.0F, slimFlag);
      normalTexture = new ResourceLocation("rotp_ul", "textures/entity/layers/armor_kars_protection.png");
      fireTexture = new ResourceLocation("rotp_ul", "textures/entity/layers/armor_kars_fire_protection.png");
      PlayerAnimationHandler.getPlayerAnimator().onArmorLayerInit(this);
   }

	@Override
	public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLightIn, T livingEntityIn,
			float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw,
			float headPitch) {
	      // True only when the entity has a non-stand power, that power holds Ultimate Lifeform
	      // data, and isArmorActive returns true; if any link is missing the Optional is empty and
	      // the whole body is skipped.
	      if (INonStandPower.getNonStandPowerOptional(livingEntityIn)
	    		.resolve()
	    		.flatMap(power -> power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()))
	   			.filter(data -> data.isArmorActive())
    		    .isPresent()) {
		  matrixStack.func_227860_a_();
		  // When field_217114_e on the parent model is set, the stack is moved 0.75 along Y and
		  // scaled to half in each axis before drawing.
		  if (this.func_215332_c().field_217114_e) {
		     matrixStack.func_227861_a_(0.0D, 0.75D, 0.0D);
		     matrixStack.func_227862_a_(0.5F, 0.5F, 0.5F);
		  }

	      M model = this.func_215332_c();
	      ResourceLocation texture = this.getTexture(model, livingEntityIn);
	      // As in the feathers layer, the model is prepared first, then receives the parent's
	      // state through func_217148_a, and the angles are set last.
	      this.armorModel.func_212843_a_(livingEntityIn, limbSwing, limbSwingAmount, partialTicks);
	      model.func_217148_a(this.armorModel);
	      this.armorModel.func_225597_a_(livingEntityIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	      if (texture == null) return;
	      IVertexBuilder ivertexbuilder = buffer.getBuffer(RenderType.func_228644_e_(texture));
	      this.armorModel.func_225598_a_(matrixStack, ivertexbuilder, packedLightIn, LivingRenderer.func_229117_c_(livingEntityIn, 0.0F), 1, 1, 1, 1);
	      // field_228270_o_ is copied after drawing, so the value carried over from a PlayerModel
	      // parent is used on the next frame.
	      if (model instanceof PlayerModel) {
		     PlayerModel<T> playerModel = (PlayerModel<T>) model;
		     this.armorModel.field_228270_o_ = playerModel.field_228270_o_;
    	  }
    	  matrixStack.func_227865_b_();
      }
	}

	@Nullable
	private ResourceLocation getTexture(EntityModel<?> model, LivingEntity entity) {
		// Starts as null, so a non Ultimate Lifeform power, or an armor type other than NORMAL or
		// FIRE, returns null; render then draws nothing.
		ResourceLocation texture = null;
		if (INonStandPower.getNonStandPowerOptional(entity).isPresent()) {
			// The Optional is looked up a second time; the isPresent check above is what makes
			// this get succeed.
			INonStandPower power = INonStandPower.getNonStandPowerOptional(entity).resolve().get();
			if (power.getType() == AddonPowers.ULTIMATE_LIFEFORM.get()) {
				// Reached only after the type check, so the get relies on a matching power type
				// always carrying this data.
				UltimateLifeformData data = power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).get();
				// The two checks are independent, but the type can match only one of them; for
				// example FIRE skips the first and sets fireTexture.
				if (data.getCurrentType() == UltimateLifeformData.ArmorType.NORMAL) {
					texture = normalTexture;
				}
				if (data.getCurrentType() == UltimateLifeformData.ArmorType.FIRE) {
					texture = fireTexture;
				}
			}
		}
		return texture;
		
	}
	
	@Override
	public void renderHandFirstPerson(HandSide side, MatrixStack matrixStack, IRenderTypeBuffer buffer, int light,
			AbstractClientPlayerEntity player, PlayerRenderer playerRenderer) {
		// Uses the player renderer's own model and the same getTexture, so the hand takes the
		// normal or fire texture chosen for the body.
		PlayerModel<AbstractClientPlayerEntity> model = playerRenderer.func_217764_d();
		IFirstPersonHandLayer.defaultRender(side, matrixStack, buffer, light, player, playerRenderer, model, getTexture(model, player));

	}

}
