// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.item;

import net.minecraft.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        field_179220_a.put(block, this);
    }

    public Block func_179223_d() { return block; }
}
