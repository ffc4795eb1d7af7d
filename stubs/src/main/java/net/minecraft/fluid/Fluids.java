// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.fluid;

public class Fluids {
    public static final Fluid EMPTY = new Fluid("empty", 0F);
    public static final Fluid WATER = new Fluid("water", 8F / 9F);
    public static final Fluid LAVA = new Fluid("lava", 8F / 9F);
}
