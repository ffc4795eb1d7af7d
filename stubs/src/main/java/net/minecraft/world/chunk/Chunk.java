// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.world.chunk;

import javax.annotation.Nullable;
import net.minecraft.util.Direction;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityHolder;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

// A 16x16 column of the world; it only carries its position and capabilities.
public class Chunk implements IChunk, ICapabilityProvider {
    public final World world;
    public final int x, z;
    private CapabilityHolder capabilities;

    public Chunk(World world, int x, int z) {
        this.world = world;
        this.x = x;
        this.z = z;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        if (capabilities == null) capabilities = CapabilityHolder.attach(Chunk.class, this);
        return capabilities.get(cap, side);
    }
}
