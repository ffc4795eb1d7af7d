// Stand-in of Forge 1.16.5: written from the addon's calls, not the real code.
package net.minecraftforge.fml.common.registry;

import net.minecraft.network.PacketBuffer;

// An entity's own data, written by the server when a client is sent the entity and read by the client's copy.
public interface IEntityAdditionalSpawnData {
    void writeSpawnData(PacketBuffer buffer);

    void readSpawnData(PacketBuffer additionalData);
}
