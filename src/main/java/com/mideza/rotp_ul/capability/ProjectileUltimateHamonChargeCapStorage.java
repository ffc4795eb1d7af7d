/*
 * Saves and loads the projectile hamon charge capability by handing off to the instance's own
 * toNBT and fromNBT. The side is ignored.
 */
package com.mideza.rotp_ul.capability;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;

public class ProjectileUltimateHamonChargeCapStorage implements Capability.IStorage<ProjectileUltimateHamonChargeCap> {

    @Override
    public INBT writeNBT(Capability<ProjectileUltimateHamonChargeCap> capability, ProjectileUltimateHamonChargeCap instance,
                         Direction side) {
        return instance.toNBT();
    }

    @Override
    public void readNBT(Capability<ProjectileUltimateHamonChargeCap> capability, ProjectileUltimateHamonChargeCap instance,
                        Direction side, INBT nbt) {
        // The cast assumes the saved tag is the compound written by writeNBT, whose keys fromNBT
        // reads back.
        instance.fromNBT((CompoundNBT) nbt);
    }
}
