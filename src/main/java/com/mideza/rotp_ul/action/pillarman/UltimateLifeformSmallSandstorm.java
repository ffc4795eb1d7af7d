/*
 * Wind attack unlocked only when the ultimate-lifeform data's previous mode is WIND. Each perform
 * on the server fires one sandstorm projectile along the user's facing and plays a blast sound at
 * the user. The damage starts in the nested Builder (default 2) and is copied into a config field
 * by the constructor; shootWave reads that field at every shot. The hands and elytra check is the
 * same as the heavy punch's.
 */
package com.mideza.rotp_ul.action.pillarman;

import com.github.standobyte.jojo.action.ActionConditionResult;
import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.action.config.ActionConfigField;
import com.github.standobyte.jojo.action.non_stand.NonStandAction;
import com.github.standobyte.jojo.action.non_stand.PillarmanAction;
import com.github.standobyte.jojo.entity.damaging.projectile.PillarmanDivineSandstormEntity;
import com.github.standobyte.jojo.init.ModSounds;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.github.standobyte.jojo.power.impl.nonstand.type.pillarman.PillarmanData;
import com.github.standobyte.jojo.util.mc.MCUtil;
import com.mideza.rotp_ul.init.AddonPowers;

import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

import top.theillusivec4.caelus.api.CaelusApi;

/**
 * Wind-mode attack: one small sandstorm wave per click.
 */
public class UltimateLifeformSmallSandstorm extends PillarmanAction {

    /**
     * The builder only adds a damage value; getThis returns this so chained calls keep this
     * subclass type.
     */
    public static class Builder extends NonStandAction.Builder {
        protected float damage = 2F;

        @Override
        protected Builder getThis() {
            return this;
        }
    }

    /**
     * shootWave reads this field, not the builder, so any later change to it applies to the next
     * wave.
     */
    @ActionConfigField
    public float damage;

    public UltimateLifeformSmallSandstorm(Builder builder) {
        super(builder);
        // Copied once; later changes to the builder do not reach the action.
        this.damage = builder.damage;
    }

    @Override
    public boolean isUnlocked(INonStandPower power) {
        // A power with no ultimate-lifeform data counts as locked.
        return power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get())
                .map(data -> data.getPreviousMode() == PillarmanData.Mode.WIND).orElse(false);
    }

    @Override
    protected ActionConditionResult checkHeldItems(LivingEntity user, INonStandPower power) {
        // When the Caelus elytra-flight base value is exactly 1, the attack needs an elytra in the
        // chest slot.
        if (MCUtil.isHandFree(user, Hand.MAIN_HAND) && MCUtil.isHandFree(user, Hand.OFF_HAND)
                && (user.func_110148_a(CaelusApi.ELYTRA_FLIGHT.get()).func_111125_b() != 1
                        || user.func_184582_a(EquipmentSlotType.CHEST).func_77973_b() == Items.field_185160_cR.getItem())) {
            return ActionConditionResult.POSITIVE;
        }
        return conditionMessage("hands");
    }

    @Override
    protected void perform(World world, LivingEntity user, INonStandPower power, ActionTarget target) {
        if (!world.func_201670_d()) {
            // A small wave: radius 0.5, speed 1.5, duration 20, sound volume 0.3.
            shootWave(world, user, 0.5F, 1.5F, 20, 0.3F);
        }
    }

    /**
     * It is protected, so a subclass can fire waves of other sizes with the same damage field.
     */
    protected void shootWave(World world, LivingEntity user, float radius, float velocity, int duration, float volume) {
        PillarmanDivineSandstormEntity wave = new PillarmanDivineSandstormEntity(world, user, 0)
                .setRadius(radius)
                .setDamage(damage)
                .setDuration(duration);
        // The wave is aimed along the user's rotation before it is added to the world, so it
        // spawns with its motion already set.
        wave.shootFromRotation(user, velocity, 1);
        world.func_217376_c(wave);
        // The sound plays in the AMBIENT category at the user's feet, and no player is excluded.
        world.func_184148_a(null, user.func_226277_ct_(), user.func_226278_cu_(), user.func_226281_cx_(),
                ModSounds.MAGICIANS_RED_FIRE_BLAST.get(), SoundCategory.AMBIENT, volume, 1.0F);
    }
}
