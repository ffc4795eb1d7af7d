// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.power.impl.nonstand;

import javax.annotation.Nullable;

import com.github.standobyte.jojo.power.impl.nonstand.type.NonStandPowerType;

import net.minecraft.nbt.CompoundNBT;

public abstract class TypeSpecificData {
    protected INonStandPower power;

    public void onPowerGiven(@Nullable NonStandPowerType<?> oldType, @Nullable TypeSpecificData oldData) {}

    public CompoundNBT writeNBT() {
        return new CompoundNBT();
    }

    public void readNBT(CompoundNBT nbt) {}
}
