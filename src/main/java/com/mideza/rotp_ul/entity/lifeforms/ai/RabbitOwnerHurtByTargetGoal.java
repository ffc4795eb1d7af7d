/*
 * Makes the killer rabbit target whatever last hurt its owner, while farFromOwner(12) does not
 * report it as too far away. The use check compares the owner's last-hurt time with the one saved
 * at the last start. The start step targets the attacker and saves that time, so each hit triggers
 * the goal at most once. Unlike the phantom version, it leaves any passive target alone.
 */
package com.mideza.rotp_ul.entity.lifeforms.ai;

import com.mideza.rotp_ul.entity.lifeforms.UltimateLifeformKillerRabbitEntity;

import java.util.EnumSet;

import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.TargetGoal;

public class RabbitOwnerHurtByTargetGoal extends TargetGoal {
   private final UltimateLifeformKillerRabbitEntity killerRabbit;
   private LivingEntity attacker;
   private int timestamp;

   public RabbitOwnerHurtByTargetGoal(UltimateLifeformKillerRabbitEntity killerRabbit) {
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
         this.attacker = owner.func_70643_av();
         int hurtTimestamp = owner.func_142015_aE();
         // This needs a new hurt time, an attacker that passes the default suitability check (a
         // null one fails it), and the rabbit's own wantsToAttack approval.
         return hurtTimestamp != this.timestamp && func_220777_a(this.attacker, EntityPredicate.field_221016_a)
                 && killerRabbit.wantsToAttack(this.attacker, owner);
      }
   }

   public void func_75249_e() {
      this.field_75299_d.func_70624_b(this.attacker);
	   LivingEntity owner = killerRabbit.getOwner();
      if (owner != null) {
         // Saving the time here is what stops the same hit from starting the goal again on the
         // next check.
         this.timestamp = owner.func_142015_aE();
      }
      super.func_75249_e();
   }
}
