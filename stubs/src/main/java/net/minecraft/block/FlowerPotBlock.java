// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.block;

public class FlowerPotBlock extends Block {
    public FlowerPotBlock(AbstractBlock.Properties properties) { super(properties); }
}
