// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.capability.chunk;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.chunk.Chunk;

public class ChunkCap {

    public ChunkCap(Chunk chunk) {}

    // (broken blocks are not kept for restoring in the stand-in)
    public PrevBlockInfo getBrokenBlockAt(BlockPos pos) {
        return null;
    }

    public static class PrevBlockInfo {
        public PrevBlockInfo withEntities(Entity... entities) {
            return this;
        }
    }
}
