// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.util.ResourceLocation;

public class PlayerRenderer extends LivingRenderer<AbstractClientPlayerEntity, PlayerModel<AbstractClientPlayerEntity>> {
    public PlayerRenderer(EntityRendererManager manager, boolean slim) {
        super(manager, new PlayerModel<>(0.0F, slim), 0.5F);
    }

    /**
     * Gives null here; Minecraft returns the player's skin texture.
     */
    @Override
    public ResourceLocation func_110775_a(AbstractClientPlayerEntity entity) { return null; }
}
