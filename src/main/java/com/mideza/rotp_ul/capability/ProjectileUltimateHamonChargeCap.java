/*
 * Tracks a hamon charge on one projectile entity: its base damage, its age in ticks and its time
 * limit. On the server, tick ages the charge and ends it once the limit has passed. On the client,
 * tick plays a spark sound and particles scaled by the charge that is left. Charge changes reach
 * tracking clients through packets. On impact, the server deals damage, over a splash area for
 * water bottles and directly otherwise, and registers eggs with the world capability.
 * setMaxChargeTicks or setInfiniteChargeTime should run before setBaseDmg, because setBaseDmg
 * broadcasts the limit that is current at that moment.
 */
package com.mideza.rotp_ul.capability;

import com.github.standobyte.jojo.capability.world.WorldUtilCapProvider;
import com.github.standobyte.jojo.client.sound.HamonSparksLoopSound;
import com.github.standobyte.jojo.init.ModParticles;
import com.github.standobyte.jojo.init.ModSounds;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.github.standobyte.jojo.util.general.GeneralUtil;
import com.github.standobyte.jojo.util.mc.MCUtil;
import com.github.standobyte.jojo.util.mc.damage.DamageUtil;
import com.mideza.rotp_ul.client.particles.CustomParticles;
import com.mideza.rotp_ul.init.AddonPowers;
import com.mideza.rotp_ul.network.AddonPackets;
import com.mideza.rotp_ul.network.UltimateHamonEntityChargePacket;

import java.util.List;
import java.util.Random;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.EggEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.EntityPredicates;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class ProjectileUltimateHamonChargeCap {
    /**
     * Decides on the client whether particles appear on ticks with a partial charge.
     */
    private static final Random RANDOM = new Random();
    private @Nonnull final Entity projectile;

    /**
     * The charge is active only while this is positive, through setBaseDmg and fromNBT.
     */
    private float hamonBaseDmg;
    /**
     * The charge age. It counts up each tick while a limit applies.
     */
    private int tickCount;
    /**
     * A value of -1 means the charge never wears off.
     */
    private int maxChargeTicks;
    private boolean hasCharge;
    private boolean multiplyWithUserStrength;

    /**
     * Only stored and persisted here. No shown method reads it for gameplay.
     */
    private float spentEnergy;

    public ProjectileUltimateHamonChargeCap(Entity projectile) {
        this.projectile = projectile;
    }

    public void setBaseDmg(float damage) {
        this.hamonBaseDmg = damage;
        // A damage of zero or less clears the charge, and in every case the new state is broadcast
        // to tracking clients.
        setHasCharge(damage > 0);
    }

    public void setMaxChargeTicks(int ticks) {
        this.maxChargeTicks = ticks;
    }

    public void setInfiniteChargeTime() {
        this.maxChargeTicks = -1;
    }

    public void setSpentEnergy(float spentEnergy) {
        this.spentEnergy = spentEnergy;
    }

    public void setMultiplyWithUserStrength(boolean multiply) {
        this.multiplyWithUserStrength = multiply;
    }

    /**
     * Does nothing once the charge has ended or the projectile cannot update.
     */
    public void tick() {
        if (!hasCharge || !projectile.canUpdate()) {
            return;
        }

        if (!projectile.field_70170_p.func_201670_d()) {
            if (chargeWearsOff()) {
                // Post-increment: with a limit of 100, the ticks with an age of 0 through 100
                // pass, and the tick that sees 101 ends the charge.
                if (tickCount++ > maxChargeTicks) {
                    setHasCharge(false);
                }
            }
        }
        else {
            // The client keeps its own age count, which is synced from the server by
            // handleMsgFromServer. An infinite charge never advances the count because the check
            // short-circuits.
            if (!chargeWearsOff() || tickCount++ <= maxChargeTicks) {
                float chargeWearOff = chargeWearOffMultiplier();
                Vector3d pos = projectile.func_213303_ch();
                HamonSparksLoopSound.playSparkSound(projectile, pos, chargeWearOff);
                // A full charge always spawns particles. Otherwise the multiplier is the chance
                // per tick, so 0.4 gives particles on about 40% of ticks.
                if (chargeWearOff == 1 || RANDOM.nextFloat() < chargeWearOff) {

                    CustomParticles.createUltimateHamonSparkParticles(projectile, projectile.func_226282_d_(0.5),
                            projectile.func_226283_e_(Math.random()), projectile.func_226287_g_(0.5), 1);
                }
            }
        }
    }



    /**
     * Tripled base damage scaled by the remaining charge. For example, a base of 2 at a multiplier
     * of 0.4 gives 3 × 2 × 0.4 = 2.4.
     */
    public float getHamonDamage() {
        return 3 * hamonBaseDmg * chargeWearOffMultiplier();
    }
    private float chargeWearOffMultiplier() {
        // Remaining share of the charge time, clamped to 0.25–1. For example, max 100 and tick 60
        // give 0.4, while tick 90 gives 0.1, clamped to 0.25. When the charge does not wear off,
        // or an impact has set its time to 0, the result is 1.
        return maxChargeTicks > 0 ? MathHelper.func_76131_a((float) (maxChargeTicks - tickCount) / (float) maxChargeTicks, 0.25F, 1F) : 1;
    }

    private boolean chargeWearsOff() {
        // Only an infinite charge (-1) never times out; 0, set after an impact, ends the charge.
        return maxChargeTicks >= 0;
    }


    /**
     * Only a charged projectile on the server has any effect.
     */
    public void onTargetHit(RayTraceResult target) {
        World world = projectile.field_70170_p;
        if (hasCharge && !world.func_201670_d()) {
            if (projectile instanceof PotionEntity) {
                Vector3d pos = projectile.func_174813_aQ().func_189972_c();
                PotionEntity potionEntity = (PotionEntity) projectile;
                if (MCUtil.isPotionWaterBottle(potionEntity)) {
                    // Searches a box grown by 4 horizontally and 2 vertically. It keeps living
                    // entities that are still alive and not spectators, and it leaves out the
                    // thrower.
                    AxisAlignedBB waterSplashArea = projectile.func_174813_aQ().func_72314_b(4.0D, 2.0D, 4.0D);
                    List<LivingEntity> splashedEntity = world.func_175647_a(LivingEntity.class, waterSplashArea,
                            EntityPredicates.field_212545_b.and(EntityPredicates.field_180132_d).and(entity -> !entity.func_70028_i(potionEntity.func_234616_v_())));
                    if (!splashedEntity.isEmpty()) {
                        for (LivingEntity targetEntity : splashedEntity) {
                            double distSqr = targetEntity.func_195048_a(pos);
                            // Only targets within 4 blocks of the centre are hit. Damage falls off
                            // linearly with squared distance, so a target at a squared distance of
                            // 4 takes 0.75 of the full damage.
                            if (distSqr < 16.0D) {
                                dealHamonDamageToTarget(targetEntity, getHamonDamage() * (1.0F - (float)(distSqr / 16.0D)));
                            }
                        }
                    }

                    // The sound and 32 particles play whether or not anyone was splashed.
                    world.func_184148_a(null, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c,
                            ModSounds.HAMON_SPARK.get(), SoundCategory.AMBIENT, 0.1F,
                            1.0F + (world.field_73012_v.nextFloat() - 0.5F) * 0.15F);
                    ((ServerWorld) world).func_195598_a(ModParticles.HAMON_SPARK.get(), pos.field_72450_a,
                            pos.field_72448_b, pos.field_72449_c, 32, 0.75, 0.05, 0.75, 0.25);
                }
                // Every potion returns here, so a potion that is not a water bottle deals no
                // damage.
                return;
            }
            if (target.func_216346_c() == RayTraceResult.Type.ENTITY) {
                // A direct hit on an entity deals the full current damage.
                dealHamonDamageToTarget(((EntityRayTraceResult) target).func_216348_a(), getHamonDamage());
            }
            // An egg is registered on any impact type, including one that also hit an entity.
            if (projectile instanceof EggEntity) {
                world.getCapability(WorldUtilCapProvider.CAPABILITY).ifPresent(cap -> cap.addChargedEggEntity(((EggEntity) projectile)));
            }
        }
    }

    private void dealHamonDamageToTarget(Entity entity, float damage) {
        // Damage is dealt only when it is positive. With multiplyWithUserStrength set, the owner
        // must also be a living entity with the ULTIMATE_LIFEFORM power data.
        if (damage > 0) {
            Entity owner = getProjectileOwner();
            if (!multiplyWithUserStrength) {
                DamageUtil.hurtThroughInvulTicks(entity, DamageUtil.HAMON, damage);
            }
            else if (owner instanceof LivingEntity) {
                LivingEntity hamonUser = (LivingEntity) owner;
                GeneralUtil.orElseFalse(INonStandPower.getNonStandPowerOptional(hamonUser), power ->
                        GeneralUtil.orElseFalse(power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()), hamon ->
                            DamageUtil.hurtThroughInvulTicks(entity, DamageUtil.HAMON, damage)));
            }
        }
    }


    /**
     * Only ProjectileEntity subclasses have an owner. For any other entity this is null, so with
     * multiplyWithUserStrength set, such a projectile deals no damage.
     */
    @Nullable
    private Entity getProjectileOwner() {
        if (projectile instanceof ProjectileEntity) {
            return ((ProjectileEntity) projectile).func_234616_v_();
        }

        return null;
    }

    /**
     * Sends the current age and limit along with the flag. Both setBaseDmg and the server-side
     * expiry go through here.
     */
    public void setHasCharge(boolean hasCharge) {
        this.hasCharge = hasCharge;
        AddonPackets.sendToClientsTracking(UltimateHamonEntityChargePacket.projectileCharge(projectile.func_145782_y(), hasCharge, tickCount, maxChargeTicks), projectile);
    }

    /**
     * Players who start tracking an uncharged projectile get no packet.
     */
    public void onTracking(ServerPlayerEntity tracking) {
        if (hasCharge) {
            AddonPackets.sendToClient(UltimateHamonEntityChargePacket.projectileCharge(projectile.func_145782_y(), hasCharge, tickCount, maxChargeTicks), tracking);
        }
    }

    /**
     * Runs on the client. It overwrites the local age and limit, and the client tick then keeps
     * counting from these values.
     */
    public void handleMsgFromServer(UltimateHamonEntityChargePacket msg) {
        this.hasCharge = msg.hasCharge;
        this.tickCount = msg.tickCount;
        this.maxChargeTicks = msg.maxTicks;
    }


    /**
     * The charge flag itself is not saved. fromNBT rebuilds it from these values.
     */
    public CompoundNBT toNBT() {
        CompoundNBT nbt = new CompoundNBT();
        nbt.func_74776_a("HamonDamage", hamonBaseDmg);
        nbt.func_74768_a("ChargeAge", tickCount);
        nbt.func_74768_a("ChargeTicks", maxChargeTicks);
        nbt.func_74776_a("SpentEnergy", spentEnergy);
        return nbt;
    }

    public void fromNBT(CompoundNBT nbt) {
        hamonBaseDmg = nbt.func_74760_g("HamonDamage");
        tickCount = nbt.func_74762_e("ChargeAge");
        maxChargeTicks = nbt.func_74762_e("ChargeTicks");
        spentEnergy = nbt.func_74760_g("SpentEnergy");
        // With damage 2, age 50 and limit 100, the charge stays active. An age of 101 loads it as
        // ended, and a limit of -1 keeps it active whenever the damage is positive. Unlike
        // setHasCharge, loading sends no packet.
        hasCharge = hamonBaseDmg > 0 && (!chargeWearsOff() || tickCount <= maxChargeTicks);
    }
}
