/*
 * Holds a damage source for flying too high and a helper that applies the Ultimate Hamon burn or
 * stacks it higher.
 */
package com.mideza.rotp_ul.util;

import com.github.standobyte.jojo.util.mod.JojoModUtil;
import com.mideza.rotp_ul.init.InitEffects;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;

public class CustomDamageSources {
    /**
     * Damage from this source skips armor and is marked absolute.
     */
    public static final DamageSource ULF_FLY_TOO_HIGH = (new DamageSource("ulf_fly_too_high")).func_76348_h().func_151518_m() ;

    public static void stackUltimateHamonBurn (LivingEntity entity, int amplifierStart) {
        int amplifier = amplifierStart;
        // An existing burn is stacked up by one level, capped at 4
        if (entity.func_70644_a(InitEffects.ULTIMATE_HAMON_SPREAD.get())) {
            // The start amplifier is ignored here: level 2 becomes 3, and level 4 stays 4.
            amplifier = Math.min(4,entity.func_70660_b(InitEffects.ULTIMATE_HAMON_SPREAD.get()).func_76458_c() + 1);
        }
        // The burn lasts 12000 ticks on undead or vampiric targets and 200 on others, with
        // particles hidden and the icon shown.
        entity.func_195064_c(new EffectInstance(InitEffects.ULTIMATE_HAMON_SPREAD.get(), JojoModUtil.isUndeadOrVampiric(entity) ? 12000 : 200, amplifier, false, false, true));
    }
}
