/*
 * Gives projectiles and hatched chickens the addon's ultimate hamon charge, and deals ultimate
 * hamon damage to living targets. chargeNewEntity looks up a ProjectileChargeProperties entry for
 * the new projectile's type and writes it into the projectile's charge capability. The charge can
 * come from the shooter's ultimate lifeform power, from the shooter's own entity charge, or from
 * both. onProjectileImpact hands a hit to that capability. dealUltimateHamonDamage filters out
 * immune targets, scales the amount through a fixed chain of multipliers, and, if the hit lands,
 * emits sparks and spreads hamon; callers can tune it through UltimateHamonAttackProperties.
 */
package com.mideza.rotp_ul.util;

import com.github.standobyte.jojo.JojoModConfig;
import com.github.standobyte.jojo.advancements.ModCriteriaTriggers;
import com.github.standobyte.jojo.capability.entity.LivingUtilCapProvider;
import com.github.standobyte.jojo.capability.entity.hamonutil.EntityHamonChargeCapProvider;
import com.github.standobyte.jojo.capability.world.WorldUtilCapProvider;
import com.github.standobyte.jojo.client.ClientUtil;
import com.github.standobyte.jojo.init.ModEntityTypes;
import com.github.standobyte.jojo.init.ModItems;
import com.github.standobyte.jojo.init.power.non_stand.ModPowers;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.github.standobyte.jojo.power.impl.nonstand.type.hamon.HamonData;
import com.github.standobyte.jojo.power.impl.nonstand.type.hamon.HamonUtil;
import com.github.standobyte.jojo.util.mc.MCUtil;
import com.github.standobyte.jojo.util.mc.damage.DamageUtil;
import com.github.standobyte.jojo.util.mod.JojoModUtil;
import com.mideza.rotp_ul.capability.EntityUltimateHamonChargeCapProvider;
import com.mideza.rotp_ul.capability.ProjectileUltimateHamonChargeCap;
import com.mideza.rotp_ul.capability.ProjectileUltimateHamonChargeCapProvider;
import com.mideza.rotp_ul.client.particles.CustomParticles;
import com.mideza.rotp_ul.init.AddonPowers;
import com.mideza.rotp_ul.init.InitEntities;
import com.mideza.rotp_ul.init.InitParticles;

import java.util.Optional;
import java.util.OptionalInt;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.passive.ChickenEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.IndirectEntityDamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class KarsUtil {
    public static void chargeNewEntity(Entity entity, World world) {
        // All charging happens only when world.func_201670_d() returns false; otherwise the call
        // does nothing.
        if (!world.func_201670_d()) {
            if (entity instanceof ProjectileEntity) {
                ProjectileEntity projectile = (ProjectileEntity) entity;
                if (projectile.func_234616_v_() instanceof LivingEntity) {
                    LivingEntity shooter = (LivingEntity) projectile.func_234616_v_();
                    // A null result means the projectile type has no entry, for example a potion
                    // that is not a water bottle, and the projectile stays uncharged.
                    KarsUtil.ProjectileChargeProperties hamonChargeProperties = KarsUtil.ProjectileChargeProperties.getChargeProperties(projectile);
                    if (hamonChargeProperties != null) {
                        projectile.getCapability(ProjectileUltimateHamonChargeCapProvider.CAPABILITY).ifPresent(projCharge -> {
                            INonStandPower.getNonStandPowerOptional(shooter).ifPresent(power -> {
                                power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).ifPresent(ulf -> {
                                    // The power path runs only with positive hamon charge: the
                                    // damage multiplier is a fixed 4, so an arrow gets base damage
                                    // 1.5 * 4 = 6, and the charge then drops by energyRequired
                                    // cast to int (1000 for an arrow).
                                    if (ulf.getHamonCharge() > 0) {
                                        hamonChargeProperties.applyCharge(projCharge, 4, power);
                                        // Only the power path sets this flag to true; the
                                        // entity-charge path below sets it back to false.
                                        projCharge.setMultiplyWithUserStrength(true);
                                        ulf.consumeHamonCharge((int) hamonChargeProperties.energyRequired);
                                    }
                                });
                            });
                            // This block runs independently of the power path. When both apply,
                            // this second applyCharge overwrites the base damage, the tick limit
                            // and the strength flag. It passes null for the power, so the spent
                            // energy recorded by the first call stays.
                            shooter.getCapability(EntityUltimateHamonChargeCapProvider.CAPABILITY).ifPresent((cap) -> {
                                if (cap.hasHamonCharge()) {
                                    // Example: with 600 initial ticks, an arrow's 1000 energy
                                    // removes all 600 ticks, while a snowball's 500 removes 300.
                                    UltimateHamonCharge hamonCharge = cap.getHamonCharge();
                                    // the shooter's charge loses a share of its duration proportional to the energy required
                                    hamonCharge.decreaseTicks((int) ((float) hamonCharge.getInitialTicks() * hamonChargeProperties.energyRequired / 1000.0F));
                                    // Here the entity charge's own damage is the multiplier
                                    // instead of 4, and no energy is spent.
                                    hamonChargeProperties.applyCharge(projCharge, hamonCharge.getDamage(), null);
                                    projCharge.setMultiplyWithUserStrength(false);
                                }
                            });
                        });
                    }
                }
            }
            if (entity instanceof ChickenEntity) {
                // The world capability maps this chicken to the egg it hatched from; if it returns
                // nothing, the chicken gets no charge.
                world.getCapability(WorldUtilCapProvider.CAPABILITY).resolve().flatMap((worldCap) -> {
                    return worldCap.eggChargingChicken(entity);
                }).ifPresent((eggEntity) -> {
                    eggEntity.getCapability(ProjectileUltimateHamonChargeCapProvider.CAPABILITY).ifPresent((eggCharge) -> {
                        entity.getCapability(EntityUltimateHamonChargeCapProvider.CAPABILITY).ifPresent((chickenCharge) -> {
                            Entity eggThrower = eggEntity.func_234616_v_();
                            LivingEntity throwerLiving = eggThrower instanceof LivingEntity ? (LivingEntity) eggThrower : null;
                            
                            // The chicken receives twice the egg's hamon damage for
                            // Integer.MAX_VALUE ticks, credited to the egg's owner if that owner
                            // is a LivingEntity, otherwise to null.
                            chickenCharge.setHamonCharge(eggCharge.getHamonDamage() * 2.0F, Integer.MAX_VALUE, throwerLiving, 0.0F);
                        });
                    });
                });
            }
        }
    }
    
    public static void emitUltimateHamonSparkParticles(World world, @Nullable PlayerEntity clientHandled, Vector3d vec, float damageStrength, @Nullable SoundEvent hamonSound) {
        // Convenience overload that splits the vector into coordinates and uses a volume
        // multiplier of 1.
        emitUltimateHamonSparkParticles(world, clientHandled, vec.field_72450_a, vec.field_72448_b, vec.field_72449_c, damageStrength, 1.0F, hamonSound);
    }
    
    public static void emitUltimateHamonSparkParticles(World world, @Nullable PlayerEntity clientHandled, 
            double x, double y, double z, float damageStrength, float volumeMult, @Nullable SoundEvent hamonSound) {
        // A zero or negative strength produces neither particles nor sound.
        if (damageStrength > 0) {
            damageStrength = Math.min(damageStrength, 4);
            // Strength is capped at 4, so count ranges from 1 to 66: 0.02 gives (int) 0.33 = 0,
            // which is raised to 1; 1.0 gives 16; 4 or more gives 66.
            int count = Math.max((int) (damageStrength * 16.5f), 1);
            // In this branch the world is cast to ServerWorld to spawn count sparks with 0.05
            // spread and 0.25 speed. In the other branch, particles are made only when
            // clientHandled is the client player.
            if (!world.func_201670_d()) {
                ((ServerWorld) world).func_195598_a(InitParticles.RAINBOW_HAMON_SPARK.get(), x, y, z, count, 0.05, 0.05, 0.05, 0.25);
                
            } else if (clientHandled == ClientUtil.getClientPlayer()) {
                CustomParticles.createHamonSparkParticles(null, x, y, z, count);
            }
            
            if (hamonSound != null) {
                // Volume reaches 1 at strength 0.5 and is then scaled by volumeMult. Pitch varies
                // randomly within 1 ± 0.075.
                float volume = Math.min(damageStrength * 2, 1) * volumeMult;
                world.func_184148_a(clientHandled, x, y, z, hamonSound, SoundCategory.AMBIENT, volume, 1.0F + (world.field_73012_v.nextFloat() - 0.5F) * 0.15F);
            }
        }
    }
    
    public static void onProjectileImpact(Entity entity, RayTraceResult target) {
        entity.getCapability(ProjectileUltimateHamonChargeCapProvider.CAPABILITY).ifPresent((cap) -> {
            // onTargetHit runs before max charge ticks are set to 0, so it still sees the tick
            // limit the projectile flew with.
            cap.onTargetHit(target);
            cap.setMaxChargeTicks(0);
        });
    }
    
    
    public static boolean dealUltimateHamonDamage(Entity target, float amount, @Nullable Entity srcDirect, @Nullable Entity srcIndirect) {
        // Uses the default attack properties: rainbow sparks, the attacker's hamon multiplier, and
        // volume 1.
        return dealUltimateHamonDamage(target, amount, srcDirect, srcIndirect, null);
    }
    
    public static boolean dealUltimateHamonDamage(Entity target, float amount, @Nullable Entity srcDirect, @Nullable Entity srcIndirect, 
            @Nullable Consumer<UltimateHamonAttackProperties> attackProperties) {
        // Non-living targets always return false, and the result is true only when the hurt call
        // succeeds.
        if (target instanceof LivingEntity) {
            LivingEntity livingTarget = (LivingEntity) target;
            UltimateHamonAttackProperties attack = new UltimateHamonAttackProperties();
            if (attackProperties != null) {
                // The caller's consumer edits the fresh defaults before any immunity check or
                // scaling runs.
                attackProperties.accept(attack);
            }
            
            // A target already carrying a regular hamon charge takes no damage.
            if (livingTarget.getCapability(EntityHamonChargeCapProvider.CAPABILITY).map(cap -> cap.hasHamonCharge()).orElse(false)) {
                return false;
            }
            
            Optional<INonStandPower> targetPower = INonStandPower.getNonStandPowerOptional(livingTarget).resolve();
            // A pillar man with stone form enabled is immune.
            if (targetPower.flatMap(power -> power.getTypeSpecificData(ModPowers.PILLAR_MAN.get()).map(data -> data.isStoneFormEnabled())).orElse(false)) {
                return false;
            }
            
            boolean scarf = livingTarget.func_184582_a(EquipmentSlotType.HEAD).func_77973_b() == ModItems.SATIPOROJA_SCARF.get();
            // A Hamon user wearing the scarf is immune; anyone else wearing it takes a quarter of
            // the damage.
            if (scarf) {
                if (targetPower.map(power -> power.getType() == ModPowers.HAMON.get()).orElse(false)) {
                    return false;
                }
                amount *= 0.25f;
            }
            
            // With no direct source the plain HAMON source is used. Otherwise the message id is
            // HAMON's id plus ".entity", and the source is an entity source when there is no
            // indirect source, or an indirect one when there is.
            DamageSource dmgSource = srcDirect == null ? DamageUtil.HAMON : (srcIndirect == null 
                    ? new EntityDamageSource(DamageUtil.HAMON.func_76355_l() + ".entity", srcDirect).func_76348_h() 
                            : new IndirectEntityDamageSource(DamageUtil.HAMON.func_76355_l() + ".entity", srcDirect, srcIndirect).func_76348_h());
            
            boolean undeadTarget = JojoModUtil.isAffectedByHamon(livingTarget);
            // Targets not affected by hamon take 20%; pillar men among the affected take half.
            if (!undeadTarget) {
                amount *= 0.2F;
            }
            else if (INonStandPower.getNonStandPowerOptional(livingTarget).map(power -> power.getType() == ModPowers.PILLAR_MAN.get()).orElse(false)) {
                amount *= 0.5F;
            }
            
            // dmgAmount freezes the value before the attacker and config multipliers, for use in
            // the hamon spread below.
            float dmgAmount = amount;
            
            Optional<HamonData> attackerHamon;
            float hamonMultiplier;
            // The attacker is the source's func_76346_g(). Its Hamon damage multiplier applies
            // only if it is living and the property is left on; an attacker without Hamon data
            // counts as 1.
            if (attack.srcEntityHamonMultiplier && dmgSource.func_76346_g() instanceof LivingEntity) {
                LivingEntity sourceLiving = (LivingEntity) dmgSource.func_76346_g();
                attackerHamon = INonStandPower.getNonStandPowerOptional(sourceLiving).resolve().flatMap(power -> power.getTypeSpecificData(ModPowers.HAMON.get()));
                hamonMultiplier = attackerHamon.map(HamonData::getHamonDamageMultiplier).orElse(1.0F);
                amount *= hamonMultiplier;
            }
            else {
                attackerHamon = Optional.empty();
                hamonMultiplier = 1.0F;
            }
            
            // Example: 10 against an undead target that is not a pillar man and wears no scarf,
            // with attacker multiplier 2 and config 1.5, gives dmgAmount 10, then 20, then 30.
            amount *= JojoModConfig.getCommonConfigInstance(false).hamonDamageMultiplier.get().floatValue();
            
            if (DamageUtil.hurtThroughInvulTicks(target, dmgSource, amount)) {
                // Spark strength is the final amount divided by MAX_HAMON_STRENGTH_MULTIPLIER * 5,
                // with the chosen volume and particle.
                HamonUtil.createHamonSparkParticlesEmitter(target, amount / (HamonData.MAX_HAMON_STRENGTH_MULTIPLIER * 5), attack.soundVolumeMultiplier, attack.hamonParticle);
                if (scarf && undeadTarget && livingTarget instanceof ServerPlayerEntity) {
                    ModCriteriaTriggers.VAMPIRE_HAMON_DAMAGE_SCARF.get().trigger((ServerPlayerEntity) livingTarget);
                }
                if (undeadTarget) {
                    // The spread uses dmgAmount * hamonMultiplier, which leaves out the config
                    // multiplier: 20 in the example above.
                    livingTarget.getCapability(LivingUtilCapProvider.CAPABILITY).ifPresent(cap -> cap.hamonSpread(dmgAmount * hamonMultiplier));
                }
                return true;
            }
        }
        return false;
    }
    
    
    
    /**
     * Each setter returns this, so a consumer passed to dealUltimateHamonDamage can chain several
     * of them.
     */
    public static class UltimateHamonAttackProperties {
        private IParticleData hamonParticle = InitParticles.RAINBOW_HAMON_SPARK.get();
        private boolean srcEntityHamonMultiplier = true;
        private float soundVolumeMultiplier = 1.0F;
        
        public UltimateHamonAttackProperties hamonParticle(IParticleData particleType) {
            // Passing null restores the default rainbow spark.
            this.hamonParticle = particleType != null ? particleType : InitParticles.RAINBOW_HAMON_SPARK.get();
            return this;
        }
        
        public UltimateHamonAttackProperties noSrcEntityHamonMultiplier() {
            this.srcEntityHamonMultiplier = false;
            return this;
        }
        
        public UltimateHamonAttackProperties soundVolumeMultiplier(float multiplier) {
            this.soundVolumeMultiplier = multiplier;
            return this;
        }
    }
    
    public static final class ProjectileChargeProperties {
        /**
         * Each entry holds a damage base multiplier, an optional tick limit and an energy cost.
         * Arrows and scales share identical values.
         */
        public static final ProjectileChargeProperties ABSTRACT_ARROW = new KarsUtil.ProjectileChargeProperties(1.5F, OptionalInt.of(10), 1000.0f);
        public static final ProjectileChargeProperties SCALE = new KarsUtil.ProjectileChargeProperties(1.5F, OptionalInt.of(10), 1000.0f);
        public static final ProjectileChargeProperties SNOWBALL = new KarsUtil.ProjectileChargeProperties(0.75F, OptionalInt.of(20), 500.0f);
        /**
         * An empty tick limit makes applyCharge call setInfiniteChargeTime instead of setting max
         * charge ticks.
         */
        public static final ProjectileChargeProperties EGG = new KarsUtil.ProjectileChargeProperties(0.75F, OptionalInt.empty(), 200.0f);
        public static final ProjectileChargeProperties WATER_BOTTLE = new KarsUtil.ProjectileChargeProperties(1.0F, OptionalInt.of(30), 750.0f);
        public static final ProjectileChargeProperties MOLOTOV = new KarsUtil.ProjectileChargeProperties(1.0F, OptionalInt.of(200), 500.0f);
        private final float baseMultiplier;
        private final OptionalInt chargeTicks;
        /**
         * Public because chargeNewEntity reads it both for the ulf charge consumption and for the
         * share of ticks taken from the shooter's charge.
         */
        public final float energyRequired;

        private ProjectileChargeProperties(float baseMultiplier, OptionalInt chargeTicks, float energyRequired) {
            this.baseMultiplier = baseMultiplier;
            this.chargeTicks = chargeTicks;
            this.energyRequired = energyRequired;
        }

        public static boolean canBeChargedWithHamon(Entity entity) {
            // Every entity of type field_200754_at counts as chargeable, even though
            // getChargeProperties returns WATER_BOTTLE for that type only when isPotionWaterBottle
            // holds.
            return entity.func_200600_R() == EntityType.field_200754_at || getChargeProperties(entity) != null;
        }
        
        @Nullable
        public static ProjectileChargeProperties getChargeProperties(Entity projectile) {
            // The arrow check uses instanceof, so every AbstractArrowEntity subclass matches; the
            // remaining checks compare exact entity types.
            if (projectile instanceof AbstractArrowEntity) {
                return ABSTRACT_ARROW;
            }
            else {
            	EntityType<?> type = projectile.func_200600_R();
                if (type == EntityType.field_200746_al) {
                    return SNOWBALL;
                }
                else if (type == EntityType.field_200751_aq) {
                    return EGG;
                }
                else if (type == EntityType.field_200754_at && MCUtil.isPotionWaterBottle((PotionEntity) projectile)) {
                    return WATER_BOTTLE;
                }
                else if (type == ModEntityTypes.MOLOTOV.get()) {
                    return MOLOTOV;
                }
                else if(type == InitEntities.SCALE_PROJECTILE.get()) {
                	return SCALE;
                }
            }
            
            return null;
        }

        public void applyCharge(ProjectileUltimateHamonChargeCap chargeCap, float damageMultiplier, @Nullable INonStandPower spendingEnergy) {
            // Example: a snowball with multiplier 4 gets base damage 0.75 * 4 = 3.
            chargeCap.setBaseDmg(this.baseMultiplier * damageMultiplier);
            if (this.chargeTicks.isPresent()) {
                chargeCap.setMaxChargeTicks(this.chargeTicks.getAsInt());
            }
            else {
                chargeCap.setInfiniteChargeTime();
            }

            if (spendingEnergy != null) {
                // Spent energy is capped at energyRequired: a power holding 300 energy charging an
                // arrow records 300, and one holding 1500 records 1000.
                chargeCap.setSpentEnergy(Math.min(spendingEnergy.getEnergy(), this.energyRequired));
            }
        }
    }
}
