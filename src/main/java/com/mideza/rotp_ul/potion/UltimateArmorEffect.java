/*
 * A potion effect for players only that zeroes the Caelus elytra-flight base value whenever its
 * holder glides and removes itself on fire or lava damage. It refuses a player who already has the
 * fire armor effect, and its removal resets the armor base value.
 */
package com.mideza.rotp_ul.potion;

import com.github.standobyte.jojo.potion.IApplicableEffect;
import com.mideza.rotp_ul.init.InitEffects;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierManager;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraft.util.DamageSource;

import top.theillusivec4.caelus.api.CaelusApi;

public class UltimateArmorEffect extends Effect implements IApplicableEffect {
   public UltimateArmorEffect(EffectType type, int liquidColor) {
      super(type, liquidColor);
   }

   public boolean isApplicable(LivingEntity entity) {
      return entity instanceof PlayerEntity && !entity.func_70644_a(InitEffects.ULTIMATE_FIRE_ARMOR_EFFECT.get());
   }

   /**
    * Returning true runs the tick logic below on every tick, at any amplifier.
    */
   public boolean func_76397_a(int duration, int amplifier) {
      return true;
   }

   public void func_76394_a(LivingEntity livingEntity, int amplifier) {
      // Client-side ticks do nothing, so every change here is made on the server.
      if (!livingEntity.field_70170_p.func_201670_d()) {
         if (livingEntity.func_184613_cA()) {
            // Zeroing the base value on each gliding tick stops elytra flight for as long as the
            // effect lasts.
            livingEntity.func_110148_a(CaelusApi.ELYTRA_FLIGHT.get()).func_111128_a(0.0D);
         }

         // Fire or lava damage removes this effect
         if (livingEntity.func_189748_bU() == DamageSource.field_76372_a || livingEntity.func_189748_bU() == DamageSource.field_76370_b || livingEntity.func_189748_bU() == DamageSource.field_76371_c) {
            livingEntity.func_195063_d(this);
         }
      }

   }

   public void func_111187_a(LivingEntity entity, AttributeModifierManager manager, int amplifier) {
      super.func_111187_a(entity, manager, amplifier);
      // The superclass strips modifiers first, and then the armor base value is set to 0.
      manager.func_233779_a_(Attributes.field_233826_i_).func_111128_a(0.0D);
   }
}
