/*
 * Makes the phantom go after whatever its owner last attacked, as long as farFromOwner(64) does
 * not report the phantom as too far from the owner. Each check reads the owner's last attacked
 * entity and the time of that attack. The start step targets that entity, clears the passive
 * target and records the time, so one attack starts the goal only once.
 */
package com.mideza.rotp_ul.entity.lifeforms.ai;

import com.mideza.rotp_ul.entity.lifeforms.UltimateLifeformPhantomEntity;

import java.util.EnumSet;

import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.TargetGoal;
import net.minecraft.util.DamageSource;

public class PhantomOwnerHurtTargetGoal extends TargetGoal {
   private final UltimateLifeformPhantomEntity phantom;
   private LivingEntity attacked;
   private int timestamp;

   public PhantomOwnerHurtTargetGoal(UltimateLifeformPhantomEntity phantom) {
      super(phantom, false);
      this.phantom = phantom;
      func_220684_a(EnumSet.of(Goal.Flag.TARGET));
   }

   public boolean func_75250_a() {
      LivingEntity owner = phantom.getOwner();
      if (owner == null) {
         return false;
      } else if (phantom.farFromOwner(64)) {
         return false;
      }
      else {
         this.attacked = owner.func_110144_aD();
         int attackTimestamp = owner.func_142013_aG();
         // A null attacked entity gives a null source here, which skips the dereference below. The
         // suitability check then rejects it.
         DamageSource lastDamageSource = this.attacked != null ? attacked.func_189748_bU() : null;
         // The victim must either have no last damage source or one whose type name starts with
         // "absorb". For example, a victim last hurt by a source named "mob" is not joined.
         return attackTimestamp != this.timestamp && (lastDamageSource == null || lastDamageSource.func_76355_l().startsWith("absorb"))
                 && func_220777_a(this.attacked, EntityPredicate.field_221016_a)
                 && phantom.wantsToAttack(this.attacked, owner);
      }
   }

   public void func_75249_e() {
      this.field_75299_d.func_70624_b(this.attacked);
      phantom.setPassiveTarget(null);
      LivingEntity owner = phantom.getOwner();
      if (owner != null) {
         this.timestamp = owner.func_142013_aG();
      }
      super.func_75249_e();
   }
}
