package com.mideza.rotp_ul.network;

import com.github.standobyte.jojo.network.packets.IModPacketHandler;
import com.mideza.rotp_ul.RotpUltimateLifeformAddon;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.PacketDistributor;
import net.minecraftforge.fml.network.simple.SimpleChannel;

/**
 * The addon's network channel. All packets go from the server to clients.
 */
public class AddonPackets {
    private static final String PROTOCOL_VERSION = "1";
    private static SimpleChannel channel;
    private static int packetIndex = 0;

    public static void init() {
        channel = NetworkRegistry.newSimpleChannel(new ResourceLocation(RotpUltimateLifeformAddon.MOD_ID, "main_channel"),
                () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
        packetIndex = 0;
        // The index of each packet is its registration order, so the order must be the same on
        // both sides.
        registerMessage(new UltimateLifeformDataPacket.Handler());
        registerMessage(new UltimateLifeformLiquidWalkingPacket.Handler());
        registerMessage(new UltimateHamonEntityChargePacket.Handler());
    }

    private static <MSG> void registerMessage(IModPacketHandler<MSG> handler) {
        // The handler's work is handed to the main thread, and the packet is marked handled.
        channel.registerMessage(packetIndex++, handler.getPacketClass(), handler::encode, handler::decode, (msg, ctx) -> {
            ctx.get().enqueueWork(() -> handler.handle(msg, ctx));
            ctx.get().setPacketHandled(true);
        });
    }

    public static void sendToClient(Object msg, ServerPlayerEntity player) {
        channel.send(PacketDistributor.PLAYER.with(() -> player), msg);
    }

    public static void sendToClientsTracking(Object msg, Entity entity) {
        channel.send(PacketDistributor.TRACKING_ENTITY.with(() -> entity), msg);
    }

    public static void sendToClientsTrackingAndSelf(Object msg, Entity entity) {
        channel.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> entity), msg);
    }
}
