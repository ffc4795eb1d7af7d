/*
 * Serves as the abstract base for this power's non-stand actions. It carries a damage value and an
 * optional hamon charge cost, both taken from the builder. checkConditions refuses the action when
 * the power's ultimate-lifeform data holds less charge than the cost, and only when the builder's
 * hamonCost() was called. Subclasses pick their numbers by chaining setDamage and hamonCost on the
 * builder before passing it to this constructor.
 */
package com.mideza.rotp_ul.action;

import com.github.standobyte.jojo.action.ActionConditionResult;
import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.action.config.ActionConfigField;
import com.github.standobyte.jojo.action.non_stand.NonStandAction;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.mideza.rotp_ul.init.AddonPowers;
import com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform.UltimateLifeformData;

import net.minecraft.entity.LivingEntity;

public abstract class UltimateLifeformAction extends NonStandAction {
    @ActionConfigField
    public float damage;

    @ActionConfigField
    private int hamonCost;
    /**
     * This flag becomes true only through the builder's hamonCost(); without that call the cost is
     * ignored by checkConditions.
     */
    private boolean hasHamonCost;


    public UltimateLifeformAction(UltimateLifeformAction.Builder builder) {
        super(builder);
        this.damage = builder.damage;
        this.hamonCost = builder.hamonCost;
        this.hasHamonCost = builder.hasHamonCost;
    }

    @Override
    public ActionConditionResult checkConditions(LivingEntity user, INonStandPower power, ActionTarget target) {
        // The charge check runs before the parent's checks. For example, with a cost of 750 and a
        // charge of 700 the action is refused at once.
        UltimateLifeformData ulfData = power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).get();
        if(ulfData.getHamonCharge() < hamonCost && hasHamonCost){
            return ActionConditionResult.NEGATIVE;
        }
        return super.checkConditions(user, power, target);
    }

    public float getDamage() {
        return damage;
    }

    public int getHamonCost() {
        return hamonCost;
    }

    @Override
    public boolean isUnlocked(INonStandPower power) {
        // Returns true for any power, so these actions never wait on unlocking.
        return true;
    }

    //CUSTOM BUILDERS - UltimateLifeformAction

    public static class Builder extends UltimateLifeformAction.AbstractBuilder<UltimateLifeformAction.Builder>{

        @Override
        protected UltimateLifeformAction.Builder getThis() {
            return this;
        }
    }

    /**
     * The self-typed builder lets setDamage and hamonCost return the concrete builder type, so
     * further chained calls keep working.
     */
    protected static abstract class AbstractBuilder<T extends NonStandAction.AbstractBuilder<T>> extends NonStandAction.AbstractBuilder<T>{
        /**
         * Defaults to no damage and no cost until a setter is called.
         */
        protected float damage = 0F;
        protected int hamonCost = 0;
        protected boolean hasHamonCost;

        public T setDamage(float damage) {
            this.damage = damage;
            return getThis();
        }

        public T hamonCost(int hamonCost) {
            this.hamonCost = hamonCost;
            this.hasHamonCost = true;
            return getThis();
        }
    }
}
