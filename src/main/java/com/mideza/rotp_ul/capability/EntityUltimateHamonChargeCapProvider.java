/*
 * Forge capability provider that builds one EntityUltimateHamonChargeCap for each entity and
 * returns it only for the injected CAPABILITY. Saving and loading go through the storage
 * registered for that capability, so the NBT format is defined there. CAPABILITY is null until
 * Forge injects it, and the serialize methods rely on it being set.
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
 * Attaches one entity charge capability to an entity and saves it through the registered storage.
 */
public class EntityUltimateHamonChargeCapProvider implements ICapabilitySerializable<INBT> {
    /**
     * Forge fills this in when the capability is registered.
     */
    @CapabilityInject(EntityUltimateHamonChargeCap.class)
    public static Capability<EntityUltimateHamonChargeCap> CAPABILITY = null;
    private final EntityUltimateHamonChargeCap cap;
    private final LazyOptional<EntityUltimateHamonChargeCap> instance;

    public EntityUltimateHamonChargeCapProvider(Entity entity) {
        this.cap = new EntityUltimateHamonChargeCap(entity);
        // The lazy optional always yields this provider's single cap instance.
        this.instance = LazyOptional.of(() -> cap);
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
        // Any other capability gets an empty optional, and the side is ignored.
        return capability == CAPABILITY ? instance.cast() : LazyOptional.empty();
    }

    @Override
    public INBT serializeNBT() {
        // The side argument is null, so the storage writes the cap as a whole.
        return CAPABILITY.getStorage().writeNBT(CAPABILITY, cap, null);
    }

    @Override
    public void deserializeNBT(INBT nbt) {
        CAPABILITY.getStorage().readNBT(CAPABILITY, cap, null, nbt);
    }
}
