/*
 * A held action that heals the user and then stacks a status effect once they are at full health.
 * Every fifth hold tick it checks health. Below max, it heals 4 and resets the user's stack level.
 * At full health, it raises the level by one and reapplies the effect at that amplifier, up to a
 * level of 5. Past that, it puts the action on cooldown. `effectLevel` is shared between the
 * condition check and the hold tick, so a maxed level also blocks a new start while the user stays
 * at full health.
 */
package com.mideza.rotp_ul.action.ultimate_lifeform;

import com.github.standobyte.jojo.action.ActionConditionResult;
import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.client.sound.ClientTickingSoundsHelper;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.mideza.rotp_ul.action.UltimateLifeformAction;
import com.mideza.rotp_ul.init.InitSounds;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.world.World;

public class UltimateLifeformAbsoluteImmortality extends UltimateLifeformAction {
    
    public UltimateLifeformAbsoluteImmortality(Builder builder) {
        super(builder.holdType());
    }
    /**
     * Kept per user, and reset whenever that user is below max health.
     */
    public final Map<LivingEntity, Integer> effectLevel = Collections.synchronizedMap(new WeakHashMap<>());
    @Override
    protected ActionConditionResult checkSpecificConditions(LivingEntity user, INonStandPower power, ActionTarget target) {
    		// Blocks the action only when both hold: the stored level is above 4 (5 or more), and
    		// current health equals max health. Taking any damage makes it usable again.
    		boolean maxedOut = effectLevel.getOrDefault(user, 0) > 4 && user.func_110143_aJ() == user.func_110138_aP();
        return maxedOut ? conditionMessage("absolute_immortality") : ActionConditionResult.POSITIVE;
    }

    @Override
    public void startedHolding(World world, LivingEntity user, INonStandPower power, ActionTarget target, boolean requirementsFulfilled) {
        // Only on the client: plays a looping sound that stops once this action is no longer the
        // power's held action.
        if (world.func_201670_d()) {
            ClientTickingSoundsHelper.playStoppableEntitySound(user, InitSounds.REGENERATION.get(), 1F, 1, true, 
                    entity -> power.getHeldAction() == this);
        }
    }

    @Override
    public void onHoldTick(World world, LivingEntity user, INonStandPower power, int ticksHeld, ActionTarget target, boolean requirementsFulfilled) {
    		// Used both as the effect duration and as the hold duration passed to the cooldown.
    		int maxEffectTime = 2400;
        // Work runs only on ticks that are multiples of 5. For example, at full health with level
        // 0, ticks 0, 5, 10, 15 and 20 raise the level to 1 through 5, and tick 25 triggers the
        // cooldown.
        if (ticksHeld % 5 == 0) {
            if (user.func_110143_aJ() < user.func_110138_aP()) {
            		// Healing and resetting to 0 go together, so any missing health restarts the
            		// stack from scratch.
            		user.func_70691_i(4);
            		effectLevel.put(user, 0);
            }
        		else if(effectLevel.getOrDefault(user, 0) <= 4) {
        			// The old instance is removed first, so the new one replaces it even when its
        			// amplifier is higher.
        			user.func_195063_d(Effects.field_76444_x);
        			effectLevel.merge(user, 1, Integer::sum);
        			// The amplifier is the level just merged in, so it ranges from 1 to 5.
        			user.func_195064_c(new EffectInstance(Effects.field_76444_x,maxEffectTime,effectLevel.get(user)));
        		}
        		else {
        			// Reached only at full health with a level of 5 or more.
        			cooldownFromHoldDuration(maxEffectTime, power, ticksHeld);
        		}
        }
    }
}
