// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.action;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import com.github.standobyte.jojo.init.ModStatusEffects;
import com.github.standobyte.jojo.power.IPower;
import com.github.standobyte.jojo.util.general.ObjectWrapper;
import com.github.standobyte.jojo.util.mc.MCUtil;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

public abstract class Action<P extends IPower<P, ?>> {
    // shift variations whose base RegistryObjects could not be read yet (bases are linked lazily)
    private static final List<Action<?>> UNLINKED_VARIATIONS = new ArrayList<>();
    private final int holdDurationToFire;
    private final int holdDurationMax;
    private final int cooldown;
    private final boolean needsFreeMainHand;
    private final boolean needsFreeOffHand;
    private final boolean swingHand;
    private final boolean ignoresPerformerStun;
    private final float heldWalkSpeed;
    private final List<Supplier<? extends Action<?>>> shiftBases;
    private Action<?> shiftVariation;

    protected Action(AbstractBuilder<?> builder) {
        holdDurationToFire = builder.holdDurationToFire;
        holdDurationMax = builder.holdDurationMax;
        cooldown = builder.cooldown;
        needsFreeMainHand = builder.needsFreeMainHand;
        needsFreeOffHand = builder.needsFreeOffHand;
        swingHand = builder.swingHand;
        ignoresPerformerStun = builder.ignoresPerformerStun;
        heldWalkSpeed = builder.heldWalkSpeed;
        shiftBases = new ArrayList<>(builder.shiftVariationOf);
        if (!shiftBases.isEmpty()) UNLINKED_VARIATIONS.add(this);
    }

    // Host: the checks made before performing or while holding (stun, hands, target, conditions).
    public ActionConditionResult checkRequirements(LivingEntity user, P power, ActionTarget target) {
        if (!ignoresPerformerStun() && user.func_70644_a(ModStatusEffects.STUN.get())) return conditionMessage("stun");
        ActionConditionResult result = checkHeldItems(user, power);
        if (result.isPositive()) result = checkTarget(target, user, power);
        return result.isPositive() ? checkConditions(user, power, target) : result;
    }

    public ActionConditionResult checkConditions(LivingEntity user, P power, ActionTarget target) {
        return checkSpecificConditions(user, power, target);
    }

    protected ActionConditionResult checkSpecificConditions(LivingEntity user, P power, ActionTarget target) {
        return ActionConditionResult.POSITIVE;
    }

    public ActionConditionResult checkTarget(ActionTarget target, LivingEntity user, P power) {
        TargetRequirement req = getTargetRequirement();
        return req == TargetRequirement.BLOCK && target.getType() != ActionTarget.TargetType.BLOCK
                || req == TargetRequirement.ENTITY && target.getType() != ActionTarget.TargetType.ENTITY
                ? conditionMessage("target") : ActionConditionResult.POSITIVE;
    }

    protected ActionConditionResult checkHeldItems(LivingEntity user, P power) {
        if (needsFreeMainHand && !MCUtil.isHandFree(user, Hand.MAIN_HAND)) return conditionMessage("hand");
        if (needsFreeOffHand && !MCUtil.isHandFree(user, Hand.OFF_HAND)) return conditionMessage("offhand");
        return ActionConditionResult.POSITIVE;
    }

    protected ActionConditionResult conditionMessage(String postfix) {
        return ActionConditionResult.createNegative("jojo.message.action_condition." + postfix);
    }

    public TargetRequirement getTargetRequirement() {
        return TargetRequirement.NONE;
    }

    public double getMaxRangeSqBlockTarget() {
        return 36;
    }

    public void overrideVanillaMouseTarget(ObjectWrapper<ActionTarget> targetContainer, World world, LivingEntity user, P power) {}

    public boolean isUnlocked(P power) {
        return true;
    }

    public boolean greenSelection(P power, ActionConditionResult conditionCheck) {
        return false;
    }

    public boolean ignoresPerformerStun() {
        return ignoresPerformerStun;
    }

    public Action<P> replaceAction(P power, ActionTarget target) {
        return this;
    }

    @SuppressWarnings("unchecked")
    public Action<P> getShiftVariationIfPresent() {
        UNLINKED_VARIATIONS.removeIf(variation -> {
            variation.shiftBases.removeIf(base -> {
                try {
                    ((Action<?>) base.get()).shiftVariation = variation;
                    return true;
                } catch (RuntimeException notRegisteredYet) {
                    return false;
                }
            });
            return variation.shiftBases.isEmpty();
        });
        return shiftVariation != null ? (Action<P>) shiftVariation : this;
    }

    public int getHoldDurationToFire(P power) {
        return holdDurationToFire;
    }

    public int getHoldDurationMax(P power) {
        return holdDurationMax;
    }

    public boolean holdOnly(P power) {
        return holdDurationMax > 0 && holdDurationToFire == 0;
    }

    public float getHeldWalkSpeed() {
        return heldWalkSpeed;
    }

    public void startedHolding(World world, LivingEntity user, P power, ActionTarget target, boolean requirementsFulfilled) {}

    public void onHoldTick(World world, LivingEntity user, P power, int ticksHeld, ActionTarget target, boolean requirementsFulfilled) {
        holdTick(world, user, power, ticksHeld, target, requirementsFulfilled);
    }

    protected void holdTick(World world, LivingEntity user, P power, int ticksHeld, ActionTarget target, boolean requirementsFulfilled) {}

    public void onHoldTickClientEffect(LivingEntity user, P power, int ticksHeld, boolean requirementsFulfilled, boolean stateRefreshed) {}

    public void stoppedHolding(World world, LivingEntity user, P power, int ticksHeld, boolean willFire) {}

    public boolean cancelHeldOnGettingAttacked(P power, DamageSource dmgSource, float dmgAmount) {
        return false;
    }

    public boolean clHeldStartAnim(PlayerEntity user) {
        return false;
    }

    public void clHeldStopAnim(PlayerEntity user) {}

    // Host: performs the action, takes its cost and starts its cooldown.
    public void onPerform(World world, LivingEntity user, P power, ActionTarget target) {
        perform(world, user, power, target);
        consumeEnergy(world, user, power, target);
        if (swingHand) user.func_184609_a(Hand.MAIN_HAND);
        power.setCooldownTimer(this, getCooldown(power, -1));
    }

    protected void perform(World world, LivingEntity user, P power, ActionTarget target) {}

    protected void consumeEnergy(World world, LivingEntity user, P power, ActionTarget target) {}

    public int getCooldown(P power, int ticksHeld) {
        return cooldown;
    }

    // ends the hold, with a cooldown in proportion to the time held
    protected void cooldownFromHoldDuration(int cooldown, P power, int ticksHeld) {
        int max = getHoldDurationMax(power);
        power.stopHeldAction(false);
        power.setCooldownTimer(this, max > 0 && max < Integer.MAX_VALUE ? cooldown * Math.min(ticksHeld, max) / max : cooldown);
    }

    public enum TargetRequirement {
        NONE, BLOCK, ENTITY
    }

    public abstract static class AbstractBuilder<T extends AbstractBuilder<T>> {
        private int holdDurationToFire;
        private int holdDurationMax;
        private int cooldown;
        private boolean needsFreeMainHand;
        private boolean needsFreeOffHand;
        private boolean swingHand;
        private boolean ignoresPerformerStun;
        private float heldWalkSpeed = 1;
        private final List<Supplier<? extends Action<?>>> shiftVariationOf = new ArrayList<>();

        protected abstract T getThis();

        // The setters take their result type from the call site (B is T unless a subclass Builder is
        // expected), so a chain on a subclass Builder still fits a constructor taking that subclass.
        @SuppressWarnings("unchecked")
        protected <B extends T> B self() {
            return (B) getThis();
        }

        public <B extends T> B holdType() {
            return holdType(Integer.MAX_VALUE);
        }

        public <B extends T> B holdType(int maxHoldTicks) {
            holdDurationMax = maxHoldTicks;
            return self();
        }

        public <B extends T> B holdToFire(int ticksToFire, boolean continueHolding) {
            holdDurationToFire = ticksToFire;
            holdDurationMax = continueHolding ? Integer.MAX_VALUE : ticksToFire;
            return self();
        }

        public <B extends T> B heldWalkSpeed(float speed) {
            heldWalkSpeed = speed;
            return self();
        }

        public <B extends T> B cooldown(int cooldown) {
            return cooldown(cooldown, 0);
        }

        public <B extends T> B cooldown(int technical, int additional) {
            cooldown = technical + additional;
            return self();
        }

        public <B extends T> B needsFreeMainHand() {
            needsFreeMainHand = true;
            return self();
        }

        public <B extends T> B needsFreeOffHand() {
            needsFreeOffHand = true;
            return self();
        }

        public <B extends T> B swingHand() {
            swingHand = true;
            return self();
        }

        public <B extends T> B ignoresPerformerStun() {
            ignoresPerformerStun = true;
            return self();
        }

        /**
         * The sound argument is ignored in this stub, unlike the host mod's builder, which keeps
         * it as the action's voice line.
         */
        public <B extends T> B shout(Supplier<? extends SoundEvent> sound) {
            return self();
        }

        public <B extends T> B shiftVariationOf(Supplier<? extends Action<?>> baseAction) {
            shiftVariationOf.add(baseAction);
            return self();
        }
    }
}
