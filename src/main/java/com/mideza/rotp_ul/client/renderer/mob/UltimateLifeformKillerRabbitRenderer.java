/*
 * Renders the killer rabbit mob with the stock rabbit model and one fixed texture from the rotp_ul
 * namespace; the parent MobRenderer does the drawing and calls func_110775_a to learn which
 * texture to bind.
 */
package com.mideza.rotp_ul.client.renderer.mob;

import com.mideza.rotp_ul.entity.lifeforms.UltimateLifeformKillerRabbitEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.RabbitModel;
import net.minecraft.util.ResourceLocation;

public class UltimateLifeformKillerRabbitRenderer extends MobRenderer<UltimateLifeformKillerRabbitEntity, RabbitModel<UltimateLifeformKillerRabbitEntity>> {

    public UltimateLifeformKillerRabbitRenderer(EntityRendererManager manager) {
        super(manager, new RabbitModel<UltimateLifeformKillerRabbitEntity>(), 0.3F);
    }

    @Override
    public ResourceLocation func_110775_a(UltimateLifeformKillerRabbitEntity entity) {
        return new ResourceLocation("rotp_ul", "textures/entity/ultimate_lifeform_killer_rabbit.png");
    }

}
