/*
 * Runs a held blade barrage for the ULTIMATE_LIFEFORM power, usable only when its stored previous
 * mode is LIGHT and both hands are free. Holding the action shows the blades through the shared
 * UltimateLifeformData, and releasing it hides them again. On each held tick where the
 * requirements hold, it chips at the targeted block or damages the targeted living entity, then
 * plays a swipe sound. The static onUserAttacked hook handles attack events: while this barrage is
 * held, it can cancel the attack when projectiles come at the holder's front.
 */
package com.mideza.rotp_ul.action.pillarman;

import com.github.standobyte.jojo.action.Action;
import com.github.standobyte.jojo.action.ActionConditionResult;
import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.action.config.ActionConfigField;
import com.github.standobyte.jojo.action.non_stand.NonStandAction;
import com.github.standobyte.jojo.action.non_stand.PillarmanBladeBarrage;
import com.github.standobyte.jojo.entity.damaging.projectile.ModdedProjectileEntity;
import com.github.standobyte.jojo.init.ModSounds;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.github.standobyte.jojo.power.impl.nonstand.type.pillarman.PillarmanData;
import com.github.standobyte.jojo.power.impl.nonstand.type.pillarman.PillarmanUtil;
import com.github.standobyte.jojo.util.mc.MCUtil;
import com.github.standobyte.jojo.util.mc.damage.DamageUtil;
import com.github.standobyte.jojo.util.mod.JojoModUtil;
import com.mideza.rotp_ul.init.AddonPowers;
import com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform.UltimateLifeformActions;
import com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform.UltimateLifeformData;

import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Items;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.entity.living.LivingAttackEvent;

import top.theillusivec4.caelus.api.CaelusApi;

public class UltimateLifeformBladeBarrage extends PillarmanBladeBarrage {
    /**
     * Damage dealt on each held tick to an entity target. It is copied from the builder, so it is
     * 0 when setDamage was never called.
     */
    @ActionConfigField public float damage;

    public UltimateLifeformBladeBarrage(Builder builder) {
        super (builder);
        damage = builder.damage;
    }
    
    @Override
    public boolean isUnlocked(INonStandPower power) {
        // The action stays locked unless the power's last recorded mode was LIGHT.
        UltimateLifeformData ulfdata = power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).get();
        return (ulfdata.getPreviousMode() == PillarmanData.Mode.LIGHT);
    }
    
    @Override
    protected ActionConditionResult checkHeldItems(LivingEntity user, INonStandPower power) {
        // Both hands must be empty. The Caelus elytra flight attribute's base value must also
        // differ from 1, unless the chest slot holds that one item; otherwise the "hands"
        // condition message is returned.
        if (MCUtil.isHandFree(user, Hand.MAIN_HAND) && MCUtil.isHandFree(user, Hand.OFF_HAND)
                && (user.func_110148_a(CaelusApi.ELYTRA_FLIGHT.get()).func_111125_b() != 1
                || user.func_184582_a(EquipmentSlotType.CHEST).func_77973_b() == Items.field_185160_cR.getItem())) {
            return ActionConditionResult.POSITIVE;
        }
        return conditionMessage("hands");
    }

    @Override
    public void startedHolding(World world, LivingEntity user, INonStandPower power, ActionTarget target, boolean requirementsFulfilled) {
        // Blades appear only if the hold started with requirements met, but stoppedHolding hides
        // them in every case.
        if (requirementsFulfilled) {
            UltimateLifeformData ulfdata = power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).get();
            ulfdata.setBladesVisible(true);
        }
    }

    @Override
    public void stoppedHolding(World world, LivingEntity user, INonStandPower power, int ticksHeld, boolean willFire) {
        UltimateLifeformData ulfdata = power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).get();
        ulfdata.setBladesVisible(false);
    }
    
    /**
     * Returns false at once for attackers that are neither kind of projectile. It returns true
     * only for a ModdedProjectileEntity that the holder can evade and that deals no stand damage.
     * For other projectiles it may cancel the event itself and still return false.
     */
    public static boolean onUserAttacked(LivingAttackEvent event) {
        DamageSource source = event.getSource();
        Entity attacker = source.func_76364_f();
        
        if (!(attacker instanceof ProjectileEntity) && !(attacker instanceof ModdedProjectileEntity)) {
            return false;
        }   
        LivingEntity targetLiving = event.getEntityLiving();

        // Users without a non-stand power, or holding any other action, end up with false.
        return INonStandPower.getNonStandPowerOptional(targetLiving).map(power -> {
            Action<?> heldAction = power.getHeldAction(true);
            if (heldAction == UltimateLifeformActions.BLADE_BARRAGE.get()) {
                World world = attacker.field_70170_p;
                if (attacker instanceof ModdedProjectileEntity) {
                    ModdedProjectileEntity projectile = ((ModdedProjectileEntity) attacker);
                    // Modded projectiles never reach the cone scan below, and the event is not
                    // canceled here.
                    return projectile.canBeEvaded(targetLiving) && !projectile.standDamage();
                }
                // Scans projectiles that pass two checks inside the holder's box, inflated by its
                // reach value. The cone half-angle is fixed: 10 clamped to 0..16 stays 10, so 30 +
                // 10 * 30 / 16 = 48.75 degrees, converted to radians. A projectile counts when the
                // dot product of the look vector and its reversed, normalized motion is at least
                // about 0.66.
                world.func_175647_a(ProjectileEntity.class, targetLiving.func_174813_aQ()
                        .func_186662_g(targetLiving.func_233637_b_(ForgeMod.REACH_DISTANCE.get())), 
                        entity -> entity.func_70089_S() && !entity.func_70067_L()).forEach(projectile -> {
                    // deflect projectiles within a cone in front of the user's look direction
                    if (targetLiving.func_70040_Z().func_72430_b(projectile.func_213322_ci().func_216371_e().func_72432_b()) >= 
                            MathHelper.func_76134_b((float) (30D + MathHelper.func_76131_a(10F, 0F, 16F) * 30D / 16D) * 0.017453292F)) {
                        // Any qualifying projectile in range cancels the attack, not only the one
                        // that raised the event.
                        event.setCanceled(true);
                        // Each projectile passing this check gets 12 spark particles and a sound
                        // at its position, at volume 0.4 and pitch 1.35.
                        if (!projectile.func_233570_aj_()) {
                            PillarmanUtil.sparkEffect(projectile, 12);
                            world.func_184148_a(null, projectile.func_226277_ct_(),
                                    projectile.func_226278_cu_(), projectile.func_226281_cx_(), SoundEvents.field_187689_f, 
                                    projectile.func_184176_by(), 0.4F, 1.35F);
                        }
                    }
                });
                // Returns false even when the event was canceled above; the cancellation is
                // carried by the event, not by this result.
                return false;
            }
            return false;
        }).orElse(false);
    }
    
    @Override
    protected void holdTick(World world, LivingEntity user, INonStandPower power, int ticksHeld, ActionTarget target, boolean requirementsFulfilled) {
        // On ticks where requirements fail, nothing happens, not even the swipe sound.
        if (requirementsFulfilled) {
            Entity targetEntity = target.getEntity();
            switch (target.getType()) {
            case BLOCK:
                BlockPos pos = target.getBlockPos();
                // Block breaking runs only on the server, only where JojoModUtil lets this user
                // destroy the block, and never on air.
                if (!world.func_201670_d() && JojoModUtil.canEntityDestroy((ServerWorld) world, pos, world.func_180495_p(pos), user)) {
                    if (!world.func_175623_d(pos)) {
                        BlockState blockState = world.func_180495_p(pos);
                        // The block's base duration is divided by the player's dig speed.
                        // Creative-style players get 0 and no drops, and a block the player can't
                        // harvest costs 10/3 times as much. Non-player users keep the raw value.
                        float digDuration = blockState.func_185887_b(world, pos);
                        boolean dropItem = true;
                        if (user instanceof PlayerEntity) {
                            PlayerEntity player = (PlayerEntity) user;
                            digDuration /= player.getDigSpeed(blockState, pos);
                            if (player.field_71075_bZ.field_75098_d) {
                                digDuration = 0;
                                dropItem = false;
                            }
                            else if(!ForgeHooks.canHarvestBlock(blockState, player, world, pos)) {
                                digDuration *= 10f / 3;
                            }
                        }
                        // The block breaks at once when the duration lies in 0..2.5 *
                        // sqrt(attribute). Example: an attribute of 4 gives a limit of 5, and an
                        // unharvestable value of 1.5 at dig speed 1 becomes 1.5 * 10 / 3 = 5,
                        // which just breaks. Negative durations always fail this test.
                        if (digDuration >= 0 && digDuration <= 2.5 * Math.sqrt(user.func_233637_b_(Attributes.field_233823_f_))) {
                            MCUtil.destroyBlock(world, pos, dropItem, user);                            
                        }
                        else {
                            // A block that is too hard only plays its hit sound, at (volume + 1) /
                            // 8 and half pitch, and stays in place.
                            SoundType soundType = blockState.getSoundType(world, pos, user);
                            world.func_184133_a(null, pos, soundType.func_185846_f(), SoundCategory.BLOCKS, (soundType.func_185843_a() + 1) / 8f, soundType.func_185847_b() * 0.5f);
                        }
                    }
                }
                break;
            case ENTITY:
                if (targetEntity instanceof LivingEntity) {
                    LivingEntity targetLiving = (LivingEntity) targetEntity;
                    if (user instanceof PlayerEntity) {
                        int invulTicks = targetEntity.field_70172_ad;
                        targetEntity.field_70172_ad = invulTicks;
                    }
                    // Damage is dealt on the server only, and only by player users. It uses a
                    // player attack source through invulnerability ticks with the configured
                    // damage, and sparks appear only when the hurt call succeeds.
                    if (!world.func_201670_d() && user instanceof PlayerEntity && DamageUtil.hurtThroughInvulTicks(targetLiving, EntityDamageSource.func_76365_a((PlayerEntity) user), damage)) {
                        PillarmanUtil.sparkEffect(targetLiving, 12);
                    }
                }
                break;
            default:
                break;
            }

            // The swipe sound plays on every qualifying tick, on whichever side runs this method,
            // for any target type.
            world.func_184148_a(null, user.func_226277_ct_(), user.func_226278_cu_(),
                    user.func_226281_cx_(), ModSounds.SILVER_CHARIOT_BARRAGE_SWIPE.get(), user.func_184176_by(), 0.5F, 1.0F);
        }
    }
    
    /**
     * Builder that carries the damage value the action copies during construction.
     */
    public static class Builder extends NonStandAction.Builder {
        protected float damage;

        @Override
        protected Builder getThis() {
            return this;
        }

        /**
         * Stores the damage and returns this builder, typed as NonStandAction.Builder for
         * chaining.
         */
        public NonStandAction.Builder setDamage(float damage) {
            this.damage = damage;
            return getThis();
        }
    }
}
