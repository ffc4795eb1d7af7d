// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.world;

public enum Difficulty {
    PEACEFUL, EASY, NORMAL, HARD;

    public int func_151525_a() { return ordinal(); }
}
