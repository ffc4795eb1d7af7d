// Stand-in of Forge 1.16.5: written from the addon's calls, not the real code.
package net.minecraftforge.fml.network;

import net.minecraft.entity.Entity;
import net.minecraft.network.IPacket;

public class NetworkHooks {
    // No real network: spawning goes through the shared world, so there is no packet.
    public static IPacket<?> getEntitySpawningPacket(Entity entity) { return null; }
}
