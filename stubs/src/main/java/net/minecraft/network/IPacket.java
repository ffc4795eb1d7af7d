// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.network;

public interface IPacket<T> {
}
