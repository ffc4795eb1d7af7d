// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.power.impl.nonstand;

import javax.annotation.Nullable;

import com.github.standobyte.jojo.power.impl.nonstand.type.NonStandPowerType;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;

public abstract class TypeSpecificData {
    protected INonStandPower power;

    public void onPowerGiven(@Nullable NonStandPowerType<?> oldType, @Nullable TypeSpecificData oldData) {}

    // Host: called when the user logs in or is given the power.
    public void syncWithUserOnly(ServerPlayerEntity user) {}

    // Host: called when a player starts tracking the user.
    public void syncWithTrackingOrUser(LivingEntity user, ServerPlayerEntity entity) {}

    public CompoundNBT writeNBT() {
        return new CompoundNBT();
    }

    public void readNBT(CompoundNBT nbt) {}
}
