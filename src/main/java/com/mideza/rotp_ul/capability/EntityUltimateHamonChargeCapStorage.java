/*
 * Saves and loads the entity hamon charge capability by handing off to the instance's own toNBT
 * and fromNBT. The side is ignored.
 */
package com.mideza.rotp_ul.capability;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;

public class EntityUltimateHamonChargeCapStorage implements Capability.IStorage<EntityUltimateHamonChargeCap> {

    @Override
    public INBT writeNBT(Capability<EntityUltimateHamonChargeCap> capability, EntityUltimateHamonChargeCap instance,
                         Direction side) {
        return instance.toNBT();
    }

    @Override
    public void readNBT(Capability<EntityUltimateHamonChargeCap> capability, EntityUltimateHamonChargeCap instance,
                        Direction side, INBT nbt) {
        // The cast assumes the saved tag is the compound written by writeNBT.
        instance.fromNBT((CompoundNBT) nbt);
    }
}
