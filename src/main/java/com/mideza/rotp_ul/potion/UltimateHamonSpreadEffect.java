/*
 * A status effect that deals Hamon damage to its holder on every tick, with a bonus hit for
 * undead, both scaled by amplifier.
 */
package com.mideza.rotp_ul.potion;

import com.github.standobyte.jojo.potion.IApplicableEffect;
import com.github.standobyte.jojo.potion.StatusEffect;
import com.github.standobyte.jojo.util.mc.damage.DamageUtil;

import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectType;

public class UltimateHamonSpreadEffect extends StatusEffect implements IApplicableEffect {
   public UltimateHamonSpreadEffect(EffectType type, int liquidColor) {
      super(type, liquidColor);
   }

   public void func_76394_a(LivingEntity livingEntity, int amplifier) {
      // The base hit is 2 plus half the amplifier: amplifier 2 deals 3.0 and amplifier 4 deals
      // 4.0.
      livingEntity.func_70097_a(DamageUtil.HAMON, 2.0F + (float)amplifier / 2.0F);
      // Undead take an extra hit
      if (livingEntity.func_70668_bt() == CreatureAttribute.field_223223_b_) {
         // The extra hit is 1 plus half the amplifier, so amplifier 2 adds 2.0.
         livingEntity.func_70097_a(DamageUtil.HAMON, 1.0F + (float)amplifier / 2.0F);
      }

   }

   public boolean func_76397_a(int duration, int amplifier) {
      return true;
   }

   public boolean isApplicable(LivingEntity entity) {
      // This holds for any non-null living entity.
      return entity instanceof LivingEntity;
   }
}
