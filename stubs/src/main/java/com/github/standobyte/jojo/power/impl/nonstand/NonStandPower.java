// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.power.impl.nonstand;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import javax.annotation.Nullable;

import com.github.standobyte.jojo.action.Action;
import com.github.standobyte.jojo.action.ActionConditionResult;
import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.action.non_stand.NonStandAction;
import com.github.standobyte.jojo.action.player.ContinuousActionInstance;
import com.github.standobyte.jojo.client.controls.ControlScheme;
import com.github.standobyte.jojo.power.impl.nonstand.type.NonStandPowerType;
import com.github.standobyte.jojo.util.general.ObjectWrapper;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

// The non-stand power of one living entity, ticked with it (LivingUpdateEvent).
// Host members: of, clickAction, stopHeldAction, leap, getCooldownTicks, getContinuousAction, getHotbar.
public class NonStandPower implements INonStandPower {
    /**
     * Powers here live only in this weak map, so none is saved with its entity, while the host
     * attaches the non-stand power as a Forge capability that is saved with the entity.
     */
    private static final Map<LivingEntity, NonStandPower> POWERS = new WeakHashMap<>();
    static {
        MinecraftForge.EVENT_BUS.addListener(LivingEvent.LivingUpdateEvent.class, event -> {
            NonStandPower power = POWERS.get(event.getEntityLiving());
            if (power != null) power.tick();
        });
        // a player's power is post-ticked at the end of the player's tick, after the player moved
        MinecraftForge.EVENT_BUS.addListener(TickEvent.PlayerTickEvent.class, event -> {
            NonStandPower power = POWERS.get(event.player);
            if (event.phase == TickEvent.Phase.END && power != null && power.type != null) power.type.postTickUser(power.user, power);
        });
        // a power the type does not keep on death is lost (after the listeners of higher priority)
        MinecraftForge.EVENT_BUS.addListener(LivingDeathEvent.class, event -> {
            NonStandPower power = POWERS.get(event.getEntityLiving());
            if (power != null && power.type != null && !power.type.keepOnDeath(power)) power.clear();
        });
        // the user's running continuous action may cancel a hit on the user
        MinecraftForge.EVENT_BUS.addListener(LivingAttackEvent.class, event -> {
            NonStandPower power = POWERS.get(event.getEntityLiving());
            if (power != null && power.continuousAction != null && power.continuousAction.cancelIncomingDamage(event.getSource(), event.getAmount())) event.setCanceled(true);
        });
        // a player who starts tracking the user is sent the user's data
        MinecraftForge.EVENT_BUS.addListener(PlayerEvent.StartTracking.class, event -> {
            NonStandPower power = POWERS.get(event.getTarget());
            if (power != null && power.data != null) power.data.syncWithTrackingOrUser(power.user, (ServerPlayerEntity) event.getPlayer());
        });
    }
    private final LivingEntity user;
    private NonStandPowerType<?> type;
    private TypeSpecificData data;
    private float energy;
    private final Map<Action<?>, Integer> cooldowns = new HashMap<>();
    private int leapCooldown;
    private Action<INonStandPower> heldAction;
    private int heldTicks;
    private boolean heldRequirements;
    private ActionTarget heldTarget = ActionTarget.EMPTY;
    private ActionTarget mouseTarget = ActionTarget.EMPTY;
    private ContinuousActionInstance<?, INonStandPower> continuousAction;
    private ControlScheme controlScheme;

    private NonStandPower(LivingEntity user) {
        this.user = user;
    }

    public static NonStandPower of(LivingEntity entity) {
        return POWERS.computeIfAbsent(entity, NonStandPower::new);
    }

    // one game tick: energy, type (and data) tick, cooldowns, held and continuous actions
    private void tick() {
        if (type == null) return;
        energy = Math.max(0, Math.min(type.tickEnergy(this), getMaxEnergy()));
        type.tickUser(user, this);
        cooldowns.replaceAll((action, ticks) -> ticks - 1);
        cooldowns.values().removeIf(ticks -> ticks <= 0);
        if (leapCooldown > 0) leapCooldown--;
        if (heldAction != null) tickHeldAction();
        if (continuousAction != null && !continuousAction.tick()) continuousAction = null;
        if (type != null && !(user instanceof PlayerEntity)) type.postTickUser(user, this);
    }

    // Host: a click on an action (replaceAction, then the shift variation), checked and then performed or held.
    public ActionConditionResult clickAction(Action<INonStandPower> action, boolean shift, ActionTarget target) {
        if (type == null || heldAction != null) return ActionConditionResult.NEGATIVE;
        action = action.replaceAction(this, target);
        if (shift) action = action.getShiftVariationIfPresent();
        World world = user.field_70170_p;
        ObjectWrapper<ActionTarget> targetWrapper = new ObjectWrapper<>(target);
        action.overrideVanillaMouseTarget(targetWrapper, world, user, this);
        mouseTarget = target = targetWrapper.get();
        if (!action.isUnlocked(this)) return ActionConditionResult.createNegative("locked");
        if (getCooldownTicks(action) > 0) return ActionConditionResult.createNegative("cooldown");
        ActionConditionResult result = action.checkRequirements(user, this, target);
        if (!result.isPositive()) return result;
        if (action.getHoldDurationMax(this) > 0) {
            heldAction = action;
            heldTicks = 0;
            heldTarget = target;
            heldRequirements = true;
            action.startedHolding(world, user, this, target, true);
        } else {
            action.onPerform(world, user, this, target);
        }
        return result;
    }

    private void tickHeldAction() {
        Action<INonStandPower> action = heldAction;
        World world = user.field_70170_p;
        heldTicks++;
        ActionConditionResult result = action.checkRequirements(user, this, heldTarget);
        boolean fulfilled = result.isPositive();
        float holdCost = action instanceof NonStandAction ? ((NonStandAction) action).getHoldEnergyCost(this) : 0;
        if (!fulfilled && result.shouldStopHeldAction() || fulfilled && holdCost > 0 && !consumeEnergy(holdCost)) {
            stopHeldAction(false);
            return;
        }
        action.onHoldTick(world, user, this, heldTicks, heldTarget, fulfilled);
        if (world.func_201670_d()) action.onHoldTickClientEffect(user, this, heldTicks, fulfilled, fulfilled != heldRequirements);
        heldRequirements = fulfilled;
        if (heldAction == action && heldTicks >= action.getHoldDurationMax(this)) stopHeldAction(true);
    }

    // Host: releases the held action; it fires if asked to, held long enough and still allowed.
    @Override
    public void stopHeldAction(boolean fire) {
        Action<INonStandPower> action = heldAction;
        if (action == null) return;
        heldAction = null;
        World world = user.field_70170_p;
        boolean willFire = fire && !action.holdOnly(this) && heldTicks >= action.getHoldDurationToFire(this)
                && action.checkRequirements(user, this, heldTarget).isPositive();
        action.stoppedHolding(world, user, this, heldTicks, willFire);
        if (willFire) {
            action.onPerform(world, user, this, heldTarget);
        } else if (action.holdOnly(this)) {
            setCooldownTimer(action, action.getCooldown(this, heldTicks));
        }
    }

    // Host: the power type's leap (energy cost, cooldown, onLeap).
    public boolean leap() {
        if (type == null || leapCooldown > 0 || !type.isLeapUnlocked(this) || !consumeEnergy(type.getLeapEnergyCost())) return false;
        user.func_213317_d(user.func_213322_ci().func_178787_e(user.func_70040_Z().func_186678_a(type.getLeapStrength(this))));
        leapCooldown = type.getLeapCooldownPeriod();
        type.onLeap(this);
        return true;
    }

    public int getCooldownTicks(Action<?> action) {
        return cooldowns.getOrDefault(action, 0);
    }

    @Override
    public void setCooldownTimer(Action<?> action, int ticks) {
        if (ticks > 0) cooldowns.put(action, ticks);
        else cooldowns.remove(action);
    }

    public ContinuousActionInstance<?, INonStandPower> getContinuousAction() {
        return continuousAction;
    }

    @Override
    public void setContinuousAction(ContinuousActionInstance<?, INonStandPower> instance) {
        if (continuousAction != null) continuousAction.stopAction();
        continuousAction = instance;
    }

    @Override
    public boolean givePower(NonStandPowerType<?> newType) {
        if (newType == null || type != null && !type.isReplaceableWith(newType)) return false;
        NonStandPowerType<?> oldType = type;
        TypeSpecificData oldData = data;
        stopHeldAction(false);
        if (oldType != null) oldType.onClear(this);
        type = newType;
        data = newType.newData();
        data.power = this;
        energy = getMaxEnergy();
        // the hotbars of a new power: the type's attacks and abilities, then the actions it adds
        controlScheme = new ControlScheme();
        for (Action<?> attack : newType.getAttacks()) controlScheme.addIfMissing(ControlScheme.Hotbar.LEFT_CLICK, attack);
        for (Action<?> ability : newType.getAbilities()) controlScheme.addIfMissing(ControlScheme.Hotbar.RIGHT_CLICK, ability);
        newType.clAddMissingActions(controlScheme, this);
        data.onPowerGiven(oldType, oldData);
        if (user instanceof ServerPlayerEntity) data.syncWithUserOnly((ServerPlayerEntity) user);
        return true;
    }

    @Override
    public void clear() {
        if (type == null) return;
        stopHeldAction(false);
        type.onClear(this);
        type = null;
        data = null;
        energy = 0;
        cooldowns.clear();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends TypeSpecificData> Optional<T> getTypeSpecificData(@Nullable NonStandPowerType<T> requiredType) {
        return type != null && (requiredType == null || requiredType == type) ? Optional.of((T) data) : Optional.empty();
    }

    @Override
    public LivingEntity getUser() {
        return user;
    }

    @Override
    public NonStandPowerType<?> getType() {
        return type;
    }

    @Override
    public float getEnergy() {
        return energy;
    }

    @Override
    public float getMaxEnergy() {
        return type == null ? 0 : type.getMaxEnergy(this);
    }

    @Override
    public void addEnergy(float amount) {
        energy = Math.max(0, Math.min(energy + amount, getMaxEnergy()));
    }

    @Override
    public boolean consumeEnergy(float amount) {
        if (isUserCreative()) return true;
        if (energy < amount) return false;
        energy -= amount;
        return true;
    }

    @Override
    public boolean isUserCreative() {
        return user instanceof PlayerEntity && ((PlayerEntity) user).field_71075_bZ.field_75098_d;
    }

    @Override
    public Action<INonStandPower> getHeldAction() {
        return heldAction;
    }

    @Override
    public Action<INonStandPower> getHeldAction(boolean checkRequirements) {
        return checkRequirements && !heldRequirements ? null : heldAction;
    }

    @Override
    public int getHeldActionTicks() {
        return heldTicks;
    }

    @Override
    public ActionTarget getMouseTarget() {
        return mouseTarget;
    }

    // Host: the actions shown on a hotbar (those the type allows in the HUD), each with whether it is selected green
    @SuppressWarnings("unchecked")
    public Map<Action<INonStandPower>, Boolean> getHotbar(ControlScheme.Hotbar hotbar) {
        Map<Action<INonStandPower>, Boolean> shown = new LinkedHashMap<>();
        if (type == null) return shown;
        for (Action<?> slot : controlScheme.hotbars.getOrDefault(hotbar, List.of())) {
            Action<INonStandPower> action = (Action<INonStandPower>) slot;
            if (type.isActionLegalInHud(action, this)) shown.put(action, action.greenSelection(this, action.checkRequirements(user, this, mouseTarget)));
        }
        return shown;
    }

    // the HUD takes in the actions that the type adds now
    @Override
    public void clUpdateHud() {
        if (type != null) type.clAddMissingActions(controlScheme, this);
    }
}
