// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import net.minecraft.util.math.BlockPos;

// the packet data, kept in a netty buffer
public class PacketBuffer {
    private final ByteBuf buf;

    public PacketBuffer(ByteBuf buf) { this.buf = buf; }

    public PacketBuffer writeInt(int v) { buf.writeInt(v); return this; }
    public int readInt() { return buf.readInt(); }
    public PacketBuffer writeBoolean(boolean v) { buf.writeBoolean(v); return this; }
    public boolean readBoolean() { return buf.readBoolean(); }
    public PacketBuffer writeFloat(float v) { buf.writeFloat(v); return this; }
    public float readFloat() { return buf.readFloat(); }
    /**
     * Writes three ints, 12 bytes in all, unlike Minecraft, which packs the position into one
     * long.
     */
    public PacketBuffer func_179255_a(BlockPos pos) { return writeInt(pos.func_177958_n()).writeInt(pos.func_177956_o()).writeInt(pos.func_177952_p()); }
    public BlockPos func_179259_c() { return new BlockPos(readInt(), readInt(), readInt()); }

    // 7 bits per byte, high bit set while more bytes follow
    public PacketBuffer func_150787_b(int v) {
        while ((v & ~0x7F) != 0) { buf.writeByte(v & 0x7F | 0x80); v >>>= 7; }
        buf.writeByte(v);
        return this;
    }
    public int func_150792_a() {
        int v = 0, shift = 0, b;
        do {
            if (shift >= 35) throw new RuntimeException("VarInt too big");
            b = buf.readByte();
            v |= (b & 0x7F) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        return v;
    }

    public PacketBuffer func_179249_a(Enum<?> v) { return func_150787_b(v.ordinal()); }
    public <T extends Enum<T>> T func_179257_a(Class<T> type) { return type.getEnumConstants()[func_150792_a()]; }
}
