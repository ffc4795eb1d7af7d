// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.client.entity.player;

import net.minecraft.client.world.ClientWorld;

public class ClientPlayerEntity extends AbstractClientPlayerEntity {
    public ClientPlayerEntity(ClientWorld world) {
        super(world);
    }
}
