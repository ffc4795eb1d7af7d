/*
 * Replaces Caelus elytra drawing with Kars wing textures for players whose non-stand power is
 * Ultimate Lifeform. render sets up a vanilla ElytraModel from the parent model and the frame's
 * angles. It picks the small texture when the chest slot holds Items.field_185160_cR and the big
 * one otherwise, then tints the model with the colour from a new RenderElytraEvent.
 * wingsShouldRender is the shared predicate: shouldRender uses it, and so does
 * HeadFeatherLayerRenderer. getElytraTexture repeats the same small/big choice.
 */
package com.mideza.rotp_ul.client.renderer.layers;

import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.mideza.rotp_ul.init.AddonPowers;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.awt.Color;

import javax.annotation.Nonnull;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.model.ElytraModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import top.theillusivec4.caelus.api.CaelusApi;
import top.theillusivec4.caelus.api.RenderElytraEvent;
import top.theillusivec4.caelus.client.CaelusElytraLayer;

@OnlyIn(Dist.CLIENT)
public class KarsWingsLayer extends CaelusElytraLayer {

	private static final ResourceLocation WINGS_BIG = new ResourceLocation("rotp_ul", "textures/entity/kars_wings_big.png");
	private static final ResourceLocation WINGS_SMALL = new ResourceLocation("rotp_ul", "textures/entity/kars_wings_small.png");

	/**
	 * One model per layer instance; each render overwrites its state, so no pose carries over
	 * between frames.
	 */
	private final ElytraModel<AbstractClientPlayerEntity> modelElytra = new ElytraModel<>();
	
	public KarsWingsLayer(final IEntityRenderer rendererIn) {
		super(rendererIn);
	}
	
	@Override
	public void render(@Nonnull final MatrixStack matrixStackIn, @Nonnull final IRenderTypeBuffer bufferIn, final int packedLightIn,
			final AbstractClientPlayerEntity entityIn, final float limbSwing, final float limbSwingAmount, final float partialTicks,
			final float ageInTicks, final float netHeadYaw, final float headPitch) {
		// Draws for an Ultimate Lifeform when the ELYTRA_FLIGHT attribute exists with value exactly
		// 1.0, or func_184613_cA is true; in both cases func_70089_S must hold. The null check
		// guards the first read.
		if (((entityIn.func_110148_a(CaelusApi.ELYTRA_FLIGHT.get()) != null) && (entityIn.func_110148_a(CaelusApi.ELYTRA_FLIGHT.get()).func_111125_b() == 1.0)
				|| entityIn.func_184613_cA()) && entityIn.func_70089_S() && INonStandPower.getNonStandPowerOptional(entityIn)
				.map(power -> power.getType() == AddonPowers.ULTIMATE_LIFEFORM.get()).orElse(false)) {
			// The event is built for this entity only to read two values from it: the glint flag
			// (isEnchanted) and the tint (getColor).
			final RenderElytraEvent renderElytraEvent = new RenderElytraEvent(entityIn);
			// The parent model passes its state into modelElytra before the angles are set on the
			// next line.
			this.func_215332_c().func_217111_a(modelElytra);
			modelElytra.func_225597_a_(entityIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			final IVertexBuilder ivertexbuilder;

			// The small texture is used only when the chest item equals Items.field_185160_cR; any
			// other chest item gets the big wings.
			if (entityIn.func_184582_a(EquipmentSlotType.CHEST).func_77973_b() == Items.field_185160_cR.getItem()) {
				ivertexbuilder = ItemRenderer.func_239386_a_(bufferIn, modelElytra.func_228282_a_(WINGS_SMALL), false, renderElytraEvent.isEnchanted());
			}
			else {
				ivertexbuilder = ItemRenderer.func_239386_a_(bufferIn, modelElytra.func_228282_a_(WINGS_BIG), false, renderElytraEvent.isEnchanted());
			}

			final Color color = renderElytraEvent.getColor();
			// Each 0–255 channel is scaled to 0–1: 255 becomes 1.0, and 128 becomes about 0.502.
			final float red = color.getRed() / 255.0F;
			final float green = color.getGreen() / 255.0F;
			final float blue = color.getBlue() / 255.0F;
			final float alpha = color.getAlpha() / 255.0F;
			
			modelElytra.func_225598_a_(matrixStackIn, ivertexbuilder, packedLightIn, OverlayTexture.field_229196_a_, red, green, blue, alpha);
		}
	}
	
	/**
	 * True only when the entity has a non-stand power, func_70089_S holds, the power is Ultimate
	 * Lifeform, the passed stack's item is not Items.field_185160_cR, and ELYTRA_FLIGHT is exactly
	 * 1.0. Unlike render, it tests the stack it is given rather than the chest slot, and
	 * func_184613_cA is not an alternative here.
	 */
	public static boolean wingsShouldRender(final ItemStack stack, final AbstractClientPlayerEntity entity) {
		if (INonStandPower.getNonStandPowerOptional(entity).isPresent() && entity.func_70089_S()) {
			// A second lookup through getPlayerNonStandPower; the null check on the next line
			// covers its result.
			final INonStandPower power = INonStandPower.getPlayerNonStandPower(entity);
				return power != null 
				&& power.getType() == AddonPowers.ULTIMATE_LIFEFORM.get()
				&& stack.func_77973_b() != net.minecraft.item.Items.field_185160_cR
				&& entity.func_110148_a(CaelusApi.ELYTRA_FLIGHT.get()).func_111125_b() == 1.0;
			}
		
		return false;
	}
	
	@Override
	public boolean shouldRender(final ItemStack stack, final AbstractClientPlayerEntity entity) {
		// Delegates so that Caelus's check and the head-feather layer share one rule.
		return wingsShouldRender(stack, entity);
	}
	
	/**
	 * Ignores the stack argument and reads the chest slot directly, giving the same small/big
	 * choice as render.
	 */
	public ResourceLocation getElytraTexture(final ItemStack stack, final AbstractClientPlayerEntity entity) {
		if ((entity.func_184582_a(EquipmentSlotType.CHEST).func_77973_b() == Items.field_185160_cR)) {
			return WINGS_SMALL;
		}
		else {
			return WINGS_BIG;
		}
	}
}
