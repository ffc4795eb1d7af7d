/*
 * When the effect is removed, it sets the holder's max-health base value to 20 and adds no logic
 * of its own when applied.
 */
package com.mideza.rotp_ul.potion;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierManager;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;

public class UltimateLifeformHealthBoostEffect extends Effect {
   public UltimateLifeformHealthBoostEffect(EffectType type, int liquidColor) {
      super(type, liquidColor);
   }

   public void func_111187_a(LivingEntity entity, AttributeModifierManager manager, int amplifier) {
      super.func_111187_a(entity, manager, amplifier);
      // The base becomes a fixed 20, not a value saved before the effect.
      manager.func_233779_a_(Attributes.field_233818_a_).func_111128_a(20.0D);
   }
}
