// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.network.packets;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public interface IModPacketHandler<T> {

    void encode(T msg, PacketBuffer buf);

    T decode(PacketBuffer buf);

    void handle(T msg, Supplier<NetworkEvent.Context> ctx);

    Class<T> getPacketClass();
}
