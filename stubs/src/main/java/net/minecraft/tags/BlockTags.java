// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.tags;

import net.minecraft.block.Block;

public class BlockTags {
    public static final ITag<Block> field_226149_I_ = new NamedTag<>("flowers");
}
