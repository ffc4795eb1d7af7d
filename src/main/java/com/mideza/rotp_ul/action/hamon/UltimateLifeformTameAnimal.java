/*
 * Hypnotizes a living target while the user holds the action with both hands free. Each server
 * tick of the hold advances the target's hypnosis process through its LivingUtilCap, while the
 * client draws hamon sparks and a looping spark sound between user and target. When the hold
 * completes, perform applies the hypnosis effect on the server. Being attacked cancels the hold,
 * and consumeEnergy charges both the base energy and the Ultimate Lifeform hamon charge.
 */
package com.mideza.rotp_ul.action.hamon;

import com.github.standobyte.jojo.action.ActionConditionResult;
import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.capability.entity.LivingUtilCap;
import com.github.standobyte.jojo.capability.entity.LivingUtilCapProvider;
import com.github.standobyte.jojo.client.particle.custom.CustomParticlesHelper;
import com.github.standobyte.jojo.client.sound.HamonSparksLoopSound;
import com.github.standobyte.jojo.potion.HypnosisEffect;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.github.standobyte.jojo.util.mc.MCUtil;
import com.github.standobyte.jojo.util.mod.JojoModUtil;
import com.mideza.rotp_ul.action.UltimateLifeformAction;
import com.mideza.rotp_ul.init.AddonPowers;

import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Items;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

import top.theillusivec4.caelus.api.CaelusApi;

public class UltimateLifeformTameAnimal extends UltimateLifeformAction {

    public UltimateLifeformTameAnimal(Builder builder) {
        // Every use costs 100 hamon charge, which consumeEnergy takes from the Ultimate Lifeform
        // data.
        super(builder.hamonCost(100));
    }

    @Override
    public TargetRequirement getTargetRequirement() {
        return TargetRequirement.ENTITY;
    }

    @Override
    protected ActionConditionResult checkHeldItems(LivingEntity user, INonStandPower power) {
        // Both hands must be empty, and either the Caelus elytra-flight attribute's base value is
        // not 1 or the chest slot holds the item compared against; otherwise the "hands" message
        // is shown.
        if (MCUtil.isHandFree(user, Hand.MAIN_HAND) && MCUtil.isHandFree(user, Hand.OFF_HAND)
                && (user.func_110148_a(CaelusApi.ELYTRA_FLIGHT.get()).func_111125_b() != 1
                        || user.func_184582_a(EquipmentSlotType.CHEST).func_77973_b() == Items.field_185160_cR.getItem())) {
            return ActionConditionResult.POSITIVE;
        }
        return conditionMessage("hands");
    }

    @Override
    public ActionConditionResult checkTarget(ActionTarget target, LivingEntity user, INonStandPower power) {
        if (target.getEntity() instanceof LivingEntity) {
            LivingUtilCap.HypnosisTargetCheck check = LivingUtilCap.canBeHypnotized((LivingEntity) target.getEntity(),
                    user);
            // CORRECT allows the action; INVALID and any unhandled result end at the "hypnosis"
            // message, and a target this user already tamed gets its own message.
            switch (check) {
                case CORRECT:
                    return ActionConditionResult.POSITIVE;
                case INVALID:
                    return conditionMessage("hypnosis");
                case ALREADY_TAMED_BY_USER:
                    return conditionMessage("already_tamed");
                default:
                    break;
            }
        }
        return conditionMessage("hypnosis");
    }

    @Override
    protected void holdTick(World world, LivingEntity user, INonStandPower power, int ticksHeld,
            ActionTarget target, boolean requirementsFulfilled) {
        if (requirementsFulfilled) {
            if (!world.func_201670_d()) {
                // This runs on every held tick on the server, so the target's capability is told
                // repeatedly that this user is hypnotizing it; targets without the capability are
                // skipped by ifPresent.
                target.getEntity().getCapability(LivingUtilCapProvider.CAPABILITY)
                        .ifPresent(cap -> cap.startedHypnosisProcess(user));
            } else {
                if (target.getEntity() != null) {
                    Vector3d userPos = user.func_174824_e(1);

                    // Animate the hypnosis with sparks
                    double distanceToTarget = JojoModUtil.getDistance(user,
                            target.getEntity().func_174813_aQ());

                    // The end point is projected along the user's look vector instead of taken
                    // from the target, so the sparks follow where the user looks; e.g. with the
                    // target box 4 blocks away, the point lies 4 blocks ahead of the eyes.
                    Vector3d targetPos = user.func_174824_e(1)
                            .func_178787_e(user.func_70040_Z().func_186678_a(distanceToTarget));

                    // This is halfway between the eyes and that point, which is 2 blocks ahead in
                    // the example above.
                    Vector3d particlesPos = userPos
                            .func_178787_e(targetPos.func_178788_d(userPos).func_186678_a(0.5D));

                    HamonSparksLoopSound.playSparkSound(user, particlesPos, 1.0F, true);

                    CustomParticlesHelper.createHamonSparkParticles(null, particlesPos, 1);
                }
            }
        }
    }

    @Override
    protected void perform(World world, LivingEntity user, INonStandPower power, ActionTarget target) {
        if (!world.func_201670_d() && target.getType() == ActionTarget.TargetType.ENTITY) {
            // This runs once the hold is done; the ENTITY type check guards the cast.
            HypnosisEffect.hypnotizeEntity((LivingEntity) target.getEntity(), user, 64000);
        }
    }

    @Override
    public boolean cancelHeldOnGettingAttacked(INonStandPower power, DamageSource dmgSource, float dmgAmount) {
        // Any damage taken while holding ends the hold before perform can run.
        return true;
    }

    protected void consumeEnergy(World world, LivingEntity user, INonStandPower power, ActionTarget target) {
        // The superclass charges base energy first, then the hamon cost set in the constructor is
        // taken from the type-specific data if that data exists.
        super.consumeEnergy(world, user, power, target);
        power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get())
        .ifPresent(data -> data.consumeHamonCharge(getHamonCost()));
    }
}
