/*
 * Binds the scale projectile entity to its ScaleProjectileModel and scale_projectile.png texture;
 * with no overrides, all drawing comes from SimpleEntityRenderer, so changing the look means
 * changing the model or that texture file.
 */
package com.mideza.rotp_ul.client.renderer.projectile;

import com.github.standobyte.jojo.client.render.entity.renderer.SimpleEntityRenderer;
import com.mideza.rotp_ul.client.model.projectile.ScaleProjectileModel;
import com.mideza.rotp_ul.entity.projectile.UltimateLifeformScaleProjectileEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

public class UltimateLifeformScaleProjectileRenderer extends SimpleEntityRenderer<UltimateLifeformScaleProjectileEntity, ScaleProjectileModel> {

	public UltimateLifeformScaleProjectileRenderer(EntityRendererManager renderManager) {
		super(renderManager, new ScaleProjectileModel(), new ResourceLocation("rotp_ul","textures/entity/projectile/scale_projectile.png"));
	}

}
