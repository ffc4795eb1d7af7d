/*
 * Fires a stream of atmospheric sandstorm projectiles while held, once the hold reaches the
 * duration to fire and as long as the power has energy. The action unlocks only when the Ultimate
 * Lifeform data's previous mode is WIND. Each shot costs the user health equal to half the
 * builder-set damage, unless the user is a player with the instabuild ability.
 */
package com.mideza.rotp_ul.action.pillarman;

import com.github.standobyte.jojo.action.ActionConditionResult;
import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.action.config.ActionConfigField;
import com.github.standobyte.jojo.action.non_stand.NonStandAction;
import com.github.standobyte.jojo.action.non_stand.PillarmanAtmosphericRift;
import com.github.standobyte.jojo.entity.damaging.projectile.PillarmanDivineSandstormEntity;
import com.github.standobyte.jojo.init.ModSounds;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.github.standobyte.jojo.power.impl.nonstand.type.pillarman.PillarmanData;
import com.github.standobyte.jojo.util.mc.MCUtil;
import com.mideza.rotp_ul.init.AddonPowers;
import com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform.UltimateLifeformData;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

import top.theillusivec4.caelus.api.CaelusApi;

public class UltimateLifeformAtmosphericRift extends PillarmanAtmosphericRift {

    public static class Builder extends NonStandAction.Builder {

        @Override
        protected Builder getThis() {
            return this;
        }

        protected float damage;

        public NonStandAction.Builder setDamage(float damage) {
            this.damage = damage;
            return getThis();
        }
    }

    @ActionConfigField
    public float damage;

    public UltimateLifeformAtmosphericRift(Builder builder) {
        // The builder's damage is copied into the config field that every projectile and the
        // self-damage use.
        super(builder);
        this.damage = builder.damage;
    }

    @Override
    public boolean isUnlocked(INonStandPower power) {
        // get() throws if the Ultimate Lifeform data is missing.
        UltimateLifeformData ulfdata = power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).get();
        return ulfdata.getPreviousMode() == PillarmanData.Mode.WIND;
    }

    @Override
    protected ActionConditionResult checkHeldItems(LivingEntity user, INonStandPower power) {
        // Both hands must be empty, and either the elytra-flight attribute base is not 1 or the
        // compared chest item is worn.
        if (MCUtil.isHandFree(user, Hand.MAIN_HAND) && MCUtil.isHandFree(user, Hand.OFF_HAND)
                && (user.func_110148_a(CaelusApi.ELYTRA_FLIGHT.get()).func_111125_b() != 1
                        || user.func_184582_a(EquipmentSlotType.CHEST).func_77973_b() == Items.field_185160_cR.getItem())) {
            return ActionConditionResult.POSITIVE;
        }
        return conditionMessage("hands");
    }

    @Override
    protected void holdTick(World world, LivingEntity user, INonStandPower power, int ticksHeld, ActionTarget target,
            boolean requirementsFulfilled) {
        if (!world.func_201670_d()) {
            // This is at least 1, so a zero or negative hold duration still waits for the first
            // held tick.
            int maxTicks = Math.max(getHoldDurationToFire(power), 1);
            if (ticksHeld >= maxTicks && power.getEnergy() > 0) {

                // One wave fires every second tick once firing starts; with a fire duration of 10,
                // the shots come at ticks 10, 12, 14 and so on.
                if (ticksHeld % 2 == 0) {
                    // Each wave has radius 0.5 and a 60-tick lifetime, and it is launched at speed
                    // 1.75 with spread 1.
                    PillarmanDivineSandstormEntity sandstormWave = new PillarmanDivineSandstormEntity(world, user, 0)
                            .setAtmospheric(true)
                            .setRadius(0.5F)
                            .setDamage(this.damage)
                            .setDuration(60);
                    sandstormWave.shootFromRotation(user, 1.75F, 1);
                    world.func_217376_c(sandstormWave);
                    // The null player argument sends the sound to everyone nearby, including the
                    // user, played at the user's position at volume 0.1.
                    world.func_184148_a(null, user.func_226277_ct_(), user.func_226278_cu_(), user.func_226281_cx_(),
                            ModSounds.MAGICIANS_RED_FIRE_BLAST.get(), SoundCategory.AMBIENT, 0.1F, 1.0F);
                    PlayerEntity playerentity = user instanceof PlayerEntity ? (PlayerEntity) user : null;
                    // Players with the instabuild ability, as in creative mode, skip the
                    // self-damage; every other user, non-players included, takes damage / 2 per
                    // shot, e.g. 3 for damage 6.
                    if (playerentity == null || !playerentity.field_71075_bZ.field_75098_d) {
                        user.func_70097_a(FINAL_MODE_SELF_DAMAGE, this.damage / 2);

                    }
                }

            }
        }
    }
}
