/*
 * Renders the tentacle projectile through the extending-entity renderer and picks a normal or a
 * mirrored tentacle texture for each entity.
 */
package com.mideza.rotp_ul.client.renderer.projectile;

import com.github.standobyte.jojo.client.render.entity.renderer.damaging.extending.ExtendingEntityRenderer;
import com.mideza.rotp_ul.client.model.projectile.SquidTentacleModel;
import com.mideza.rotp_ul.entity.projectile.SquidTentacleProjectileEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

public class SquidTentacleProjectileRenderer <T extends SquidTentacleProjectileEntity> extends ExtendingEntityRenderer<T, SquidTentacleModel<T>> {

    public SquidTentacleProjectileRenderer(EntityRendererManager renderManager) {
        super(renderManager, new SquidTentacleModel<>(), new ResourceLocation("rotp_ul","textures/entity/projectile/tentacle.png"));
    }
    
    @Override
    public ResourceLocation func_110775_a(T entity) {
        // Entities with isRight set get the mirrored file; all others get the inherited texPath,
        // which the constructor fed with the plain tentacle.png location.
        if (entity.isRight) {
            return new ResourceLocation("rotp_ul","textures/entity/projectile/tentacle_mirrored.png");
        } else {
            return this.texPath;
        }
    }
}
