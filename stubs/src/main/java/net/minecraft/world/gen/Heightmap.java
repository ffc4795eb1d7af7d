// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.world.gen;

public class Heightmap {
    public enum Type { MOTION_BLOCKING }
}
