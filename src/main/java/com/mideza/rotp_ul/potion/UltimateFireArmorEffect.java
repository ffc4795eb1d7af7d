/*
 * A potion effect for players only that blocks elytra gliding like the plain armor effect but
 * survives fire and lava damage. On that damage it clears the holder's burning instead. It refuses
 * a player who already has the plain armor effect, so the two checks keep them apart.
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

public class UltimateFireArmorEffect extends Effect implements IApplicableEffect {
   public UltimateFireArmorEffect(EffectType type, int liquidColor) {
      super(type, liquidColor);
   }

   public boolean isApplicable(LivingEntity entity) {
      return entity instanceof PlayerEntity && !entity.func_70644_a(InitEffects.ULTIMATE_ARMOR_EFFECT.get());
   }

   /**
    * With true, the tick below runs every tick and not at amplifier-based intervals.
    */
   public boolean func_76397_a(int duration, int amplifier) {
      return true;
   }

   public void func_76394_a(LivingEntity livingEntity, int amplifier) {
      // Only the server acts, so clients leave flight and fire state alone.
      if (!livingEntity.field_70170_p.func_201670_d()) {
         if (livingEntity.func_184613_cA()) {
            livingEntity.func_110148_a(CaelusApi.ELYTRA_FLIGHT.get()).func_111128_a(0.0D);
         }

         // Fire or lava damage just puts the entity out
         if (livingEntity.func_189748_bU() == DamageSource.field_76372_a || livingEntity.func_189748_bU() == DamageSource.field_76370_b || livingEntity.func_189748_bU() == DamageSource.field_76371_c) {
            // Setting the fire timer to 0 puts the entity out while this effect stays active.
            livingEntity.func_241209_g_(0);
         }
      }

   }

   public void func_111187_a(LivingEntity entity, AttributeModifierManager manager, int amplifier) {
      super.func_111187_a(entity, manager, amplifier);
      // When the effect ends, the armor base value is forced to 0 after the inherited modifier
      // removal.
      manager.func_233779_a_(Attributes.field_233826_i_).func_111128_a(0.0D);
   }
}
