/*
 * Makes the phantom target whatever last hurt its owner, as long as the owner exists and
 * farFromOwner(12) does not report the phantom as too far from it. The use check reads the owner's
 * last attacker and the time it was last hurt. The start step makes that attacker the mob's
 * target, clears the phantom's passive target and stores the hurt time, so the same hit cannot
 * start the goal again.
 */
package com.mideza.rotp_ul.entity.lifeforms.ai;

import com.mideza.rotp_ul.entity.lifeforms.UltimateLifeformPhantomEntity;

import java.util.EnumSet;

import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.TargetGoal;

public class PhantomOwnerHurtByTargetGoal extends TargetGoal {
   private final UltimateLifeformPhantomEntity phantom;
   private LivingEntity attacker;
   /**
    * The owner's last-hurt time as it was when this goal last started; it is 0 before the first
    * start.
    */
   private int timestamp;

   public PhantomOwnerHurtByTargetGoal(UltimateLifeformPhantomEntity phantom) {
      super(phantom, false);
      this.phantom = phantom;
      func_220684_a(EnumSet.of(Goal.Flag.TARGET));
   }

   public boolean func_75250_a() {
      LivingEntity owner = phantom.getOwner();
      if (owner == null) {
         return false;
      } else if (phantom.farFromOwner(12)) {
         return false;
      }
      else {
         this.attacker = owner.func_70643_av();
         int hurtTimestamp = owner.func_142015_aE();
         // Passes only for a hit newer than the stored one. A null attacker fails the library's
         // suitability check, and the phantom itself gets the final say through wantsToAttack.
         return hurtTimestamp != this.timestamp && func_220777_a(this.attacker, EntityPredicate.field_221016_a)
                 && phantom.wantsToAttack(this.attacker, owner);
      }
   }

   public void func_75249_e() {
      this.field_75299_d.func_70624_b(this.attacker);
      phantom.setPassiveTarget(null);
      LivingEntity owner = phantom.getOwner();
      if (owner != null) {
         this.timestamp = owner.func_142015_aE();
      }
      super.func_75249_e();
   }
}
