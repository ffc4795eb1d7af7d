// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.block;

import net.minecraft.fluid.Fluids;

public class Blocks {
    /**
     * Each block here gets a null Material, unlike Minecraft, where every block has one.
     */
    public static final Block field_150350_a = new Block(new AbstractBlock.Properties(null, 0.0F, false));
    public static final Block field_150348_b = new Block(new AbstractBlock.Properties(null, 1.5F, true));
    public static final Block field_150346_d = new Block(new AbstractBlock.Properties(null, 0.5F, true));
    public static final Block field_196658_i = new Block(new AbstractBlock.Properties(null, 0.6F, true));
    public static final Block field_150434_aF = new Block(new AbstractBlock.Properties(null, 0.4F, true));
    public static final Block field_196685_eC = new Block(new AbstractBlock.Properties(null, 0.0F, false));
    public static final Block field_196553_aF = new Block(new AbstractBlock.Properties(null, 0.0F, false));
    public static final Block field_150473_bD = new Block(new AbstractBlock.Properties(null, 0.0F, false));
    public static final Block field_150457_bL = new FlowerPotBlock(new AbstractBlock.Properties(null, 0.0F, true));
    // Not named by the addon: fluid blocks for a host to build water and lava with.
    public static final Block WATER = fluid(Fluids.WATER), LAVA = fluid(Fluids.LAVA);

    private static Block fluid(net.minecraft.fluid.Fluid fluid) {
        AbstractBlock.Properties properties = new AbstractBlock.Properties(null, 100.0F, false);
        properties.fluid = fluid;
        return new Block(properties);
    }
}
