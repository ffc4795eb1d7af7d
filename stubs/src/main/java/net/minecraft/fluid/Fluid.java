// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.fluid;

import net.minecraft.tags.ITag;

public class Fluid {
    private final String name;
    private final FluidState state;

    public Fluid(String name, float sourceHeight) { this.name = name; state = new FluidState(this, sourceHeight); }

    public FluidState func_207188_f() { return state; }
    public boolean func_207185_a(ITag<Fluid> tag) { return tag.func_230235_a_(this); }
    @Override public String toString() { return name; }
}
