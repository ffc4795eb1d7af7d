/*
 * Forge capability provider that attaches one ProjectileUltimateHamonChargeCap to each entity it
 * is created for. getCapability returns that cap only when asked for the injected CAPABILITY.
 * Saving and loading pass the cap to the storage registered for it, so the tag layout is decided
 * there. CAPABILITY stays null until Forge injects it, and the serialize methods need it set.
 */
package com.mideza.rotp_ul.capability;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

/**
 * Attaches one projectile charge capability to a projectile and saves it through the registered
 * storage.
 */
public class ProjectileUltimateHamonChargeCapProvider implements ICapabilitySerializable<INBT> {
    /**
     * Forge injects this when the capability is registered.
     */
    @CapabilityInject(ProjectileUltimateHamonChargeCap.class)
    public static Capability<ProjectileUltimateHamonChargeCap> CAPABILITY = null;
    private final ProjectileUltimateHamonChargeCap cap;
    private final LazyOptional<ProjectileUltimateHamonChargeCap> instance;

    public ProjectileUltimateHamonChargeCapProvider(Entity entity) {
        // One cap per provider; the lazy optional hands out the same instance every time.
        this.cap = new ProjectileUltimateHamonChargeCap(entity);
        this.instance = LazyOptional.of(() -> cap);
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
        // The side is ignored, and any other capability gets an empty optional.
        return capability == CAPABILITY ? instance.cast() : LazyOptional.empty();
    }

    @Override
    public INBT serializeNBT() {
        // A null side means the storage writes the whole cap.
        return CAPABILITY.getStorage().writeNBT(CAPABILITY, cap, null);
    }

    @Override
    public void deserializeNBT(INBT nbt) {
        // The storage reads the tag straight into the existing cap instance.
        CAPABILITY.getStorage().readNBT(CAPABILITY, cap, null, nbt);
    }
}
