/*
 * Implements the ultimate-lifeform non-stand power type: energy regeneration, per-tick buffs,
 * cleanup when the power is cleared, rules for keeping the power on death, leap settings, and
 * restoring mode actions on the control scheme. Per-user state lives in UltimateLifeformData,
 * created by the constructor's factory and fetched through getTypeSpecificData by most methods.
 * Each tick, tickUser clamps the hamon charge, calls uldata.tick() and then applies effects and
 * attribute changes only when the world's func_201670_d() is false, and postTickUser hands water
 * walking to the same data. onLeap sets isFlying and an ELYTRA_FLIGHT base of 1; tickUser later
 * resets the attribute to 0 and clears the flag.
 */
package com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform;

import com.github.standobyte.jojo.action.Action;
import com.github.standobyte.jojo.action.non_stand.NonStandAction;
import com.github.standobyte.jojo.capability.entity.LivingUtilCapProvider;
import com.github.standobyte.jojo.client.controls.ControlScheme;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.github.standobyte.jojo.power.impl.nonstand.type.NonStandPowerType;
import com.github.standobyte.jojo.power.impl.stand.IStandPower;
import com.github.standobyte.jojo.util.mc.MCUtil;
import com.mideza.rotp_ul.init.AddonPowers;
import com.mideza.rotp_ul.init.InitEffects;

import java.util.OptionalInt;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.world.DimensionType;

import top.theillusivec4.caelus.api.CaelusApi;

public class UltimateLifeformPowerType extends NonStandPowerType<UltimateLifeformData> {
    /**
     * Colour value that getColor wraps in an OptionalInt.
     */
    public static final int COLOR = 0x756363;

    /**
     * The constant UUID gives the modifier a fixed identity across ticks; tickUser passes it with
     * a multiplier of 4.0.
     */
    private static final AttributeModifier MOVEMENT_SPEED = new AttributeModifier(UUID.fromString("d3ac2755-e2ce-4b0d-b828-532e2c8d65fc"), "Pillar man movement speed", 0.01, AttributeModifier.Operation.ADDITION);

    /**
     * HAMON_BREATH goes to the parent as the type's extra action, and UltimateLifeformData::new is
     * the factory for each user's data.
     */
    public UltimateLifeformPowerType(NonStandAction[] startingAttacks, NonStandAction[] startingAbilities) {
        super(startingAttacks, startingAbilities, UltimateLifeformActions.HAMON_BREATH.get(), UltimateLifeformData::new);
    }

    /**
     * Returns the new energy value rather than a delta, and only raises it while energy is below
     * the maximum and func_184613_cA() is false. Stone form adds 24 and takes precedence.
     * Otherwise 12 is added only when func_226660_f_ holds at the user's position and no armor
     * type is active. From 0, stone form reaches 12000 in 500 calls and the other path takes 1000.
     * The returned sum is not capped here.
     */
    public float tickEnergy(INonStandPower power) {
        UltimateLifeformData uldata = power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).get();
        if (power.getEnergy() < power.getMaxEnergy() && !power.getUser().func_184613_cA()) {
            if (uldata.isStoneFormEnabled()) {
                return power.getEnergy() + 24.0F;
            }
            if (power.getUser().field_70170_p.func_226660_f_(power.getUser().func_233580_cy_()) && uldata.getCurrentType() == UltimateLifeformData.ArmorType.NONE) {
                return power.getEnergy() + 12.0F;
            }
        }
        return power.getEnergy();
    }

    /**
     * Fixed maximum; the leap cost of 1200 is one tenth of it.
     */
    public float getMaxEnergy(INonStandPower power) {
        return 12000F;
    }

    /**
     * Returns false for every newType, whatever the new type is.
     */
    @Override
    public boolean isReplaceableWith(NonStandPowerType<?> newType) {
        return false;
    }

    /**
     * Resets two attribute base values to 0 and 1 and removes one vanilla effect and both armor
     * effects. It also zeroes the three counters that tickUser subtracts from the health-boost
     * level, so that level returns to its full 20.
     */
    public void onClear(INonStandPower power) {
        power.getUser().func_110148_a(Attributes.field_233826_i_).func_111128_a(0);
        power.getUser().func_110148_a(Attributes.field_233823_f_).func_111128_a(1);

        power.getUser().func_195063_d(Effects.field_76439_r);
        power.getUser().func_195063_d(InitEffects.ULTIMATE_FIRE_ARMOR_EFFECT.get());
        power.getUser().func_195063_d(InitEffects.ULTIMATE_ARMOR_EFFECT.get());

        UltimateLifeformData data = power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).get();
        data.summonedRabbitsCount = 0;
        data.healthDebuff = 0;
        data.summonedPhantomsCount = 0;
    }

    public OptionalInt getColor() {
        return OptionalInt.of(COLOR);
    }

    /**
     * Keeps the power only if all three hold: the dimension's registry name differs from
     * DimensionType.field_236000_d_, func_180799_ab() is false, and func_226278_cu_() is at most
     * 256. A death at 257 loses the power, while one at exactly 256 can keep it.
     */
    @Override
    public boolean keepOnDeath(INonStandPower powerHolder) {
        return !powerHolder.getUser().field_70170_p.func_234923_W_().getRegistryName().equals(DimensionType.field_236000_d_.getRegistryName()) && !powerHolder.getUser().func_180799_ab() && !(powerHolder.getUser().func_226278_cu_() > 256); 
    }

    @Override
    public void tickUser(LivingEntity entity, INonStandPower power) {
        // Guard needed because the data is looked up under the ULTIMATE_LIFEFORM type.
        if (power.getType() == AddonPowers.ULTIMATE_LIFEFORM.get()) {
            UltimateLifeformData uldata = power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).get();
            // A negative charge is clamped to 0 before uldata.tick() sees it.
            if (uldata.getHamonCharge() < 0) {
                uldata.setCurrentHamonCharge(0);
            }
            uldata.tick();
            if (!entity.field_70170_p.func_201670_d()) {
                MCUtil.applyAttributeModifierMultiplied(entity, Attributes.field_233821_d_, MOVEMENT_SPEED, 4.0);

                // Worked example: 2 phantoms, 3 rabbits and a debuff of 1 give 20 - (4 + 3 + 1) =
                // 12, which is passed below as amplifier 11.
                int effectLevel = 20 - (uldata.getSummonedPhantomsCount()*2 + uldata.getSummonedRabbitsCount() + uldata.healthDebuff );
                // A 5-tick duration that is reapplied every tick lasts only while this power keeps
                // ticking. The three false flags keep the effect non-ambient, without particles
                // and without an icon.
                entity.func_195064_c(new EffectInstance(InitEffects.ULTIMATE_HEALTH_BOOST_EFFECT.get(), 5, effectLevel-1, false, false, false));

                entity.func_195064_c(new EffectInstance(Effects.field_76443_y, 10, 0, false,
                        false, false));
                // Amplifier 2 applies only while func_223314_ad() is negative and
                // func_226278_cu_() is below 400.
                if (entity.func_223314_ad() < 0 && entity.func_226278_cu_() < 400) {
                    entity.func_195064_c(
                            new EffectInstance(Effects.field_76428_l, 20, 2, false, false, true));
                }
                // Under the same func_184613_cA() condition as energy regen, this gives amplifier
                // 3 plus afterimages (3, 100) through the capability; ifPresent makes it a no-op
                // when the capability is absent.
                if (entity.func_70051_ag() && !entity.func_184613_cA()) {
                    entity.func_195064_c(
                            new EffectInstance(Effects.field_76424_c, 10, 3, false, false, true));
                    entity.getCapability(LivingUtilCapProvider.CAPABILITY).ifPresent(cap -> {
                        cap.addAfterimages(3, 100);
                    });
                }

                // Either condition gives both effects, at amplifier 4 and amplifier 0.
                if (entity.func_203007_ba() || entity.func_70090_H()) {
                    entity.func_195064_c(new EffectInstance(Effects.field_206827_D, 10, 4, false, false, true));
                    entity.func_195064_c(
                            new EffectInstance(Effects.field_76427_o, 10, 0, false, false, true));
                }
                // Counterpart of onLeap: the flight grant of 1 is dropped back to 0 as soon as
                // func_184613_cA() turns false.
                if(!entity.func_184613_cA()) {
                    entity.func_110148_a(CaelusApi.ELYTRA_FLIGHT.get()).func_111128_a(0);
                }

                // Once the count reaches 1200, the fire armor effect is stripped and the counter
                // restarts from zero.
                if(uldata.getFireDamageCount() >= 1200.0F) {
                    entity.func_195063_d(InitEffects.ULTIMATE_FIRE_ARMOR_EFFECT.get());
                    uldata.resetFireDamageCount();
                }

                // Clears the isFlying flag set by onLeap once func_233570_aj_() is true.
                if (entity.func_233570_aj_()) {
                uldata.isFlying = false;
                }
            }
        }
        
    }

    /**
     * Re-adds the actions of the mode from getPreviousMode. LIGHT fills both the right-click and
     * left-click hotbars, WIND and HEAT add only to the left-click hotbar, and any other mode adds
     * nothing beyond the parent's actions.
     */
    @Override
    public void clAddMissingActions(ControlScheme controlScheme, INonStandPower power) {
        super.clAddMissingActions(controlScheme, power);

        UltimateLifeformData data = power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).get();
        switch (data.getPreviousMode()) {
            case LIGHT:
                controlScheme.addIfMissing(ControlScheme.Hotbar.RIGHT_CLICK, UltimateLifeformActions.LIGHT_FLASH.get());
                controlScheme.addIfMissing(ControlScheme.Hotbar.LEFT_CLICK, UltimateLifeformActions.BLADE_SLASH.get());
                break;
            case WIND:
                controlScheme.addIfMissing(ControlScheme.Hotbar.LEFT_CLICK, UltimateLifeformActions.SMALL_SANDSTORM.get());
                controlScheme.addIfMissing(ControlScheme.Hotbar.LEFT_CLICK, UltimateLifeformActions.ATMOSPHERIC_RIFT.get());

                break;
            case HEAT:
                controlScheme.addIfMissing(ControlScheme.Hotbar.LEFT_CLICK, UltimateLifeformActions.ERRATIC_BLAZE_KING.get());
                controlScheme.addIfMissing(ControlScheme.Hotbar.LEFT_CLICK, UltimateLifeformActions.SELF_DETONATION.get());
                controlScheme.addIfMissing(ControlScheme.Hotbar.LEFT_CLICK, UltimateLifeformActions.GIANT_CARTHWHEEL_PRISON.get());
                break;
            default:
                break;
        }
	}

    /**
     * The HUD shows an action exactly when it is unlocked for this power.
     */
    @Override
    public boolean isActionLegalInHud(Action<INonStandPower> action, INonStandPower power) {
        return action.isUnlocked(power);
    }

    /**
     * Returns 0 for every target power.
     */
    @Override
    public float getTargetResolveMultiplier(INonStandPower power, IStandPower targetPower) {
        return 0;
    }

    public boolean isLeapUnlocked(INonStandPower power) {
        return true;
    }

    public float getLeapStrength(INonStandPower power) {
        return 2F;
    }

    public int getLeapCooldownPeriod() {
        return 20;
    }

    /**
     * 1200 is a tenth of the 12000 maximum.
     */
    public float getLeapEnergyCost() {
        return 1200F;
    }

    /**
     * Looks up the data with this type rather than the registry entry, then hands water walking to
     * it after the main tick.
     */
    @Override
    public void postTickUser(LivingEntity entity, INonStandPower power) {
        UltimateLifeformData ulf = power.getTypeSpecificData(this).get();
        ulf.postTickWaterWalking(entity);
    }

    /**
     * Requires the user to be a PlayerEntity, because the cast is unchecked. Flight is granted
     * only when neither armor effect is active: the ELYTRA_FLIGHT base is set to 1,
     * func_226567_ej_() is called, and isFlying is marked for tickUser to clear later.
     */
    public void onLeap(INonStandPower power) {
        PlayerEntity player = (PlayerEntity) power.getUser();
        UltimateLifeformData uldata = power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).get();

        if (!player.func_70644_a(InitEffects.ULTIMATE_FIRE_ARMOR_EFFECT.get()) && !player.func_70644_a(InitEffects.ULTIMATE_ARMOR_EFFECT.get())) {
            player.func_110148_a(CaelusApi.ELYTRA_FLIGHT.get()).func_111128_a(1);
            player.func_226567_ej_();
            uldata.isFlying = true;
        }
    }
}
