// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;

public class RenderTypeLookup {
    public static final Map<Block, RenderType> BLOCK_LAYERS = new HashMap<>();

    public static void setRenderLayer(Block block, RenderType type) { BLOCK_LAYERS.put(block, type); }
}
