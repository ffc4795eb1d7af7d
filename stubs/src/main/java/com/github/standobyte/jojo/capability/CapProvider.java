// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.capability;

import javax.annotation.Nullable;

import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

// provides one capability instance (base of the host's capability providers)
public class CapProvider<C> implements ICapabilityProvider {
    private final Capability<C> capability;
    private final LazyOptional<C> instance;

    protected CapProvider(Capability<C> capability, C instance) {
        this.capability = capability;
        this.instance = LazyOptional.of(() -> instance);
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        return capability.orEmpty(cap, instance);
    }
}
