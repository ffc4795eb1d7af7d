// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.capability.chunk;

import com.github.standobyte.jojo.capability.CapProvider;

import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.common.capabilities.Capability;

public class ChunkCapProvider extends CapProvider<ChunkCap> {
    public static final Capability<ChunkCap> CAPABILITY = new Capability<>("jojo:ChunkCap", null, null);

    public ChunkCapProvider(Chunk owner) {
        super(CAPABILITY, new ChunkCap(owner));
    }
}
