// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.potion;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectType;

public class StunEffect extends StatusEffect {

    public StunEffect(EffectType type, int liquidColor) {
        super(type, liquidColor);
    }

    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        return true;
    }

    // applyEffectTick: a stunned entity stops moving sideways and cannot rise
    @Override
    public void func_76394_a(LivingEntity entity, int amplifier) {
        entity.func_213293_j(0, Math.min(0, entity.func_213322_ci().field_72448_b), 0);
    }
}
