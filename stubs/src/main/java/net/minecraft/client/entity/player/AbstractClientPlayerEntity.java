// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.client.entity.player;

import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;

public abstract class AbstractClientPlayerEntity extends PlayerEntity {
    protected AbstractClientPlayerEntity(ClientWorld world) {
        super(world);
    }
}
