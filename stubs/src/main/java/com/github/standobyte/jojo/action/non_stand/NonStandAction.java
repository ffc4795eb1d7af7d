// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.action.non_stand;

import com.github.standobyte.jojo.action.Action;
import com.github.standobyte.jojo.action.ActionConditionResult;
import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public abstract class NonStandAction extends Action<INonStandPower> {
    private final float energyCost;
    private final float holdEnergyCost;

    public NonStandAction(NonStandAction.AbstractBuilder<?> builder) {
        super(builder);
        energyCost = builder.energyCost;
        holdEnergyCost = builder.holdEnergyCost;
    }

    @Override
    public ActionConditionResult checkConditions(LivingEntity user, INonStandPower power, ActionTarget target) {
        if (!power.isUserCreative() && power.getEnergy() < getEnergyCost(power, target)) return conditionMessage("energy");
        return super.checkConditions(user, power, target);
    }

    public float getEnergyCost(INonStandPower power, ActionTarget target) {
        return energyCost;
    }

    public float getHoldEnergyCost(INonStandPower power) {
        return holdEnergyCost;
    }

    @Override
    protected void consumeEnergy(World world, LivingEntity user, INonStandPower power, ActionTarget target) {
        power.consumeEnergy(getEnergyCost(power, target));
    }

    public abstract static class AbstractBuilder<T extends NonStandAction.AbstractBuilder<T>> extends Action.AbstractBuilder<T> {
        private float energyCost;
        private float holdEnergyCost;

        public <B extends T> B energyCost(float energyCost) {
            this.energyCost = energyCost;
            return self();
        }

        public <B extends T> B holdEnergyCost(float energyPerTick) {
            this.holdEnergyCost = energyPerTick;
            return self();
        }
    }

    public static class Builder extends NonStandAction.AbstractBuilder<NonStandAction.Builder> {
        @Override
        protected Builder getThis() {
            return this;
        }
    }
}
