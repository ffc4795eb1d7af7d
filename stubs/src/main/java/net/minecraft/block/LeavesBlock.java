// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.block;

public class LeavesBlock extends Block {
    public LeavesBlock(AbstractBlock.Properties properties) { super(properties); }
}
