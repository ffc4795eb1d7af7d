/*
 * Makes the killer rabbit go after whatever its owner last attacked, within the range given to
 * farFromOwner(12). The use check takes the owner's last attacked entity and attack time and fires
 * only for a time not yet seen. It also requires that the victim's last damage came from no
 * source, or from a source whose type name starts with "bloodDrain". The start step targets that
 * entity and records the attack time.
 */
package com.mideza.rotp_ul.entity.lifeforms.ai;

import com.mideza.rotp_ul.entity.lifeforms.UltimateLifeformKillerRabbitEntity;

import java.util.EnumSet;

import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.TargetGoal;
import net.minecraft.util.DamageSource;

public class RabbitOwnerHurtTargetGoal extends TargetGoal {
   private final UltimateLifeformKillerRabbitEntity killerRabbit;
   private LivingEntity attacked;
   private int timestamp;

   public RabbitOwnerHurtTargetGoal(UltimateLifeformKillerRabbitEntity killerRabbit) {
      super(killerRabbit, false);
      this.killerRabbit = killerRabbit;
      func_220684_a(EnumSet.of(Goal.Flag.TARGET));
   }

   public boolean func_75250_a() {
      LivingEntity owner = killerRabbit.getOwner();
      if (owner == null) {
         return false;
      } else if (killerRabbit.farFromOwner(12)) {
         return false;
      }
      else {
         this.attacked = owner.func_110144_aD();
         int attackTimestamp = owner.func_142013_aG();
         // A null attacked entity yields a null source here instead of a dereference; the
         // suitability check below then rejects it.
         DamageSource lastDamageSource = this.attacked != null ? attacked.func_189748_bU() : null;
         // For example, a victim whose last damage type is "mob" is skipped, while one last hurt
         // by a "bloodDrain"-prefixed type, or by nothing at all, can be targeted.
         return attackTimestamp != this.timestamp && (lastDamageSource == null || lastDamageSource.func_76355_l().startsWith("bloodDrain"))
                 && func_220777_a(this.attacked, EntityPredicate.field_221016_a)
                 && killerRabbit.wantsToAttack(this.attacked, owner);
      }
   }

   public void func_75249_e() {
      this.field_75299_d.func_70624_b(this.attacked);
      LivingEntity owner = killerRabbit.getOwner();
      if (owner != null) {
         this.timestamp = owner.func_142013_aG();
      }
      super.func_75249_e();
   }
}
