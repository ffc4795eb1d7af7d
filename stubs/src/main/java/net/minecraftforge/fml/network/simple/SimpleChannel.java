// Stand-in of Forge 1.16.5: written from the addon's calls, not the real code.
package net.minecraftforge.fml.network.simple;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

// No real network: send encodes the message, decodes it again and hands it to its handler in the same process.
public class SimpleChannel {
    // Every message that its handler marked handled, on any channel, in order (for tests).
    public static final List<Object> HANDLED = new ArrayList<>();
    private final ResourceLocation name;
    private final Map<Class<?>, Codec<?>> codecs = new HashMap<>();

    private record Codec<M>(BiConsumer<M, PacketBuffer> encoder, Function<PacketBuffer, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, PacketBuffer> encoder, Function<PacketBuffer, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        codecs.put(type, new Codec<>(encoder, decoder, handler));
    }

    @SuppressWarnings("unchecked")
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        Codec<M> codec = (Codec<M>) codecs.get(message.getClass());
        if (codec == null) throw new IllegalArgumentException("Message not registered on " + name + ": " + message.getClass());
        PacketBuffer buf = new PacketBuffer(Unpooled.buffer());
        codec.encoder().accept(message, buf);
        M received = codec.decoder().apply(buf);
        NetworkEvent.Context context = new NetworkEvent.Context();
        codec.handler().accept(received, () -> context);
        if (context.getPacketHandled()) HANDLED.add(received);
        context.runEnqueuedWork();
    }
}
