// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.tags;

import net.minecraft.fluid.Fluid;
import net.minecraft.fluid.Fluids;

public class FluidTags {
    public static final ITag<Fluid> field_206959_a = new NamedTag<>("water", Fluids.WATER);
    public static final ITag<Fluid> field_206960_b = new NamedTag<>("lava", Fluids.LAVA);
}
