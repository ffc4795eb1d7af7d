// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.power.impl.nonstand.type;

import java.util.OptionalInt;
import java.util.function.Supplier;

import com.github.standobyte.jojo.action.Action;
import com.github.standobyte.jojo.action.non_stand.NonStandAction;
import com.github.standobyte.jojo.client.controls.ControlScheme;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.github.standobyte.jojo.power.impl.nonstand.TypeSpecificData;
import com.github.standobyte.jojo.power.impl.stand.IStandPower;

import net.minecraft.entity.LivingEntity;

public class NonStandPowerType<T extends TypeSpecificData> {
    private final NonStandAction[] startingAttacks;
    private final NonStandAction[] startingAbilities;
    private final Supplier<T> dataFactory;
    private int color = -1;

    public NonStandPowerType(NonStandAction[] startingAttacks, NonStandAction[] startingAbilities,
            NonStandAction defaultQuickAccess, Supplier<T> dataFactory) {
        this.startingAttacks = startingAttacks;
        this.startingAbilities = startingAbilities;
        this.dataFactory = dataFactory;
    }

    // the result type comes from the call site, so a subclass is returned as itself
    @SuppressWarnings("unchecked")
    public <X extends NonStandPowerType<T>> X withColor(int color) {
        this.color = color;
        return (X) this;
    }

    public NonStandAction[] getAttacks() {
        return startingAttacks;
    }

    public NonStandAction[] getAbilities() {
        return startingAbilities;
    }

    public T newData() {
        return dataFactory.get();
    }

    public OptionalInt getColor() {
        return color >= 0 ? OptionalInt.of(color) : OptionalInt.empty();
    }

    public boolean isReplaceableWith(NonStandPowerType<?> newType) {
        return false;
    }

    public boolean keepOnDeath(INonStandPower power) {
        return false;
    }

    public float tickEnergy(INonStandPower power) {
        return power.getEnergy();
    }

    public float getMaxEnergy(INonStandPower power) {
        return 1000;
    }

    public void tickUser(LivingEntity entity, INonStandPower power) {}

    public void postTickUser(LivingEntity entity, INonStandPower power) {}

    public void onClear(INonStandPower power) {}

    public void clAddMissingActions(ControlScheme controlScheme, INonStandPower power) {}

    public boolean isActionLegalInHud(Action<INonStandPower> action, INonStandPower power) {
        return true;
    }

    public float getTargetResolveMultiplier(INonStandPower power, IStandPower targetPower) {
        return 1;
    }

    public boolean isLeapUnlocked(INonStandPower power) {
        return false;
    }

    public float getLeapStrength(INonStandPower power) {
        return 0;
    }

    public int getLeapCooldownPeriod() {
        return 0;
    }

    public float getLeapEnergyCost() {
        return 0;
    }

    public void onLeap(INonStandPower power) {}
}
