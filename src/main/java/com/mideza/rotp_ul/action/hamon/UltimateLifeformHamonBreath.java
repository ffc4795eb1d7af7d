/*
 * Builds a held action that refills hamon charge while the user breathes. On the client, holding
 * starts an entity sound that stops as soon as this action is no longer the power's held action.
 * Each hold tick spawns rainbow aura particles around the chest, adds 100 charge while the charge
 * is under the maximum, and zeroes the data's hamon cooldown. The breath animation is switched on
 * and off through the held-animation hooks.
 */
package com.mideza.rotp_ul.action.hamon;

import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.client.playeranim.anim.ModPlayerAnimations;
import com.github.standobyte.jojo.client.sound.ClientTickingSoundsHelper;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.github.standobyte.jojo.util.general.GeneralUtil;
import com.mideza.rotp_ul.action.UltimateLifeformAction;
import com.mideza.rotp_ul.init.AddonPowers;
import com.mideza.rotp_ul.init.InitParticles;
import com.mideza.rotp_ul.init.InitSounds;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

public class UltimateLifeformHamonBreath extends UltimateLifeformAction {

    public UltimateLifeformHamonBreath(Builder builder) {
        // holdType() makes this a held action so onHoldTick runs. No hamonCost is set, so low
        // charge never blocks it.
        super(builder.holdType());
    }

    @Override
    public void startedHolding(World world, LivingEntity user, INonStandPower power, ActionTarget target, boolean requirementsFulfilled) {
        if(world.func_201670_d()){
            ClientTickingSoundsHelper.playStoppableEntitySound(user, InitSounds.ULTIMATE_LIFEFORM_HAMON_BREATH.get(), 1, 1, false,
                    entity -> power.getHeldAction() == this);
        }
    }

    @Override
    public void onHoldTick(World world, LivingEntity user, INonStandPower power, int ticksHeld, ActionTarget target, boolean requirementsFulfilled) {
        power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).ifPresent(data -> {
            // Particles are spawned 24 at a time, at chest height plus 0.8, each with a random
            // velocity between -0.3375 and 0.3375 on each axis.
            GeneralUtil.doFractionTimes(() -> user.field_70170_p.func_195590_a(InitParticles.HAMON_BREATH_AURA_RAINBOW.get(), true,
                    user.func_226277_ct_(), user.func_226278_cu_() + 0.8, user.func_226281_cx_(), (Math.random() - 0.5) * 0.675, (Math.random() - 0.5) * 0.675, (Math.random() - 0.5) * 0.675), 24);

            // The maximum is checked only before adding. Breathing does nothing to the charge once
            // it has reached the maximum.
            if (data.getHamonCharge() < data.getMaxULFHamonCharge()) {
                data.addHamonCharge(100);
            }
            // The cooldown is zeroed on every breathing tick, whether or not charge was added.
            data.hamonCooldown = 0;
        });
    }

    @Override
    public boolean clHeldStartAnim(PlayerEntity user) {
        return ModPlayerAnimations.hamonBreath.setAnimEnabled(user, true);
    }

    @Override
    public void clHeldStopAnim(PlayerEntity user) {
        ModPlayerAnimations.hamonBreath.setAnimEnabled(user, false);
    }
}
