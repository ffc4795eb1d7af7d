// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.potion;

import com.github.standobyte.jojo.init.ModStatusEffects;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectType;

public class HypnosisEffect extends StatusEffect {

    public HypnosisEffect(EffectType type, int liquidColor) {
        super(type, liquidColor);
    }

    public static void hypnotizeEntity(LivingEntity entity, LivingEntity hypnotizer, int duration) {
        entity.func_195064_c(new EffectInstance(ModStatusEffects.HYPNOSIS.get(), duration));
    }
}
