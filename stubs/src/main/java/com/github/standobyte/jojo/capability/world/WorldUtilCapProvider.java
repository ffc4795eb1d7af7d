// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.capability.world;

import com.github.standobyte.jojo.capability.CapProvider;

import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;

public class WorldUtilCapProvider extends CapProvider<WorldUtilCap> {
    public static final Capability<WorldUtilCap> CAPABILITY = new Capability<>("jojo:WorldUtilCap", null, null);

    public WorldUtilCapProvider(World owner) {
        super(CAPABILITY, new WorldUtilCap(owner));
    }
}
