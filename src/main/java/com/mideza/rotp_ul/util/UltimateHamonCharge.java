/*
 * Keeps a timed Ultimate Hamon charge: tick() hurts the living entities in a box through
 * KarsUtil.dealUltimateHamonDamage and counts the remaining ticks down, and shouldBeRemoved()
 * tells the holder when to drop it. The caller passes the charged entity or block, the world and
 * the area on every tick; the charge keeps only damage, tick counts, spent energy and the user.
 * toNBT and fromNBT carry it through saving, storing the user by UUID so that tick() can find the
 * entity again.
 */
package com.mideza.rotp_ul.util;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.EntityPredicates;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Ultimate Hamon held by an entity or a block for a number of ticks. Each server tick it hurts
 * the living entities in its area, except the charged entity and the user.
 */
public class UltimateHamonCharge {
    private final float tickDamage;
    private final int initialTicks;
    /**
     * Remaining ticks. tick() lowers this by one with no floor, so it can go below zero, and
     * shouldBeRemoved() still treats that as done.
     */
    private int chargeTicks;
    /**
     * Live user reference, null after fromNBT until tick() resolves it from userUUID.
     */
    @Nullable private LivingEntity user;
    @Nullable private UUID userUUID;
    private final float energySpent;

    public UltimateHamonCharge(float tickDamage, int chargeTicks, @Nullable LivingEntity user, float energySpent) {
        // A fresh charge starts full, so a 400-tick charge has both initialTicks and chargeTicks
        // at 400.
        this(tickDamage, chargeTicks, chargeTicks, user != null ? user.func_110124_au() : null, energySpent);
        this.user = user;
    }

    private UltimateHamonCharge(float tickDamage, int initialTicks, int chargeTicks, @Nullable UUID userUUID, float energySpent) {
        this.tickDamage = tickDamage;
        this.initialTicks = initialTicks;
        this.chargeTicks = chargeTicks;
        this.userUUID = userUUID;
        this.energySpent = energySpent;
    }

    public void tick(@Nullable Entity chargedEntity, @Nullable BlockPos chargedBlock, World world, AxisAlignedBB area) {
        if (!world.func_201670_d()) {
            // After a reload only the UUID is known. Players are found again through the world.
            if (user == null && userUUID != null) {
                user = world.func_217371_b(userUUID);
            }
            // The predicate skips the charged entity and the user, each only when it is non-null,
            // so neither is hurt by this charge.
            List<LivingEntity> targets = world.func_175647_a(LivingEntity.class, area, EntityPredicates.field_212545_b.and(
                    entity -> (chargedEntity == null || !entity.func_70028_i(chargedEntity)) && (user == null || !entity.func_70028_i(user))));
            for (LivingEntity target : targets) {
                KarsUtil.dealUltimateHamonDamage(target, tickDamage, chargedEntity, user);
            }
        }
        // Counts down whatever func_201670_d() returned, so the countdown does not depend on which
        // side calls tick().
        chargeTicks--;
    }

    public boolean shouldBeRemoved() {
        return chargeTicks <= 0;
    }

    /**
     * Clamped at zero: with 5 ticks left, decreaseTicks(8) leaves 0 and the charge is due for
     * removal.
     */
    public void decreaseTicks(int ticks) {
        chargeTicks = Math.max(chargeTicks - ticks, 0);
    }

    public int getInitialTicks() {
        return initialTicks;
    }

    public float getDamage() {
        return tickDamage;
    }

    public CompoundNBT toNBT() {
        CompoundNBT nbt = new CompoundNBT();
        nbt.func_74776_a("Damage", tickDamage);
        nbt.func_74768_a("InitialTicks", initialTicks);
        nbt.func_74768_a("Ticks", chargeTicks);
        nbt.func_74776_a("EnergySpent", energySpent);
        // User is written only when known, and fromNBT checks for the key before reading it.
        if (userUUID != null) {
            nbt.func_186854_a("User", userUUID);
        }
        return nbt;
    }

    /**
     * A restored charge keeps its saved remaining ticks rather than starting over, and has no user
     * reference until tick() looks it up by UUID.
     */
    public static UltimateHamonCharge fromNBT(CompoundNBT nbt) {
        return new UltimateHamonCharge(nbt.func_74760_g("Damage"), nbt.func_74762_e("InitialTicks"), nbt.func_74762_e("Ticks"),
                nbt.func_186855_b("User") ? nbt.func_186857_a("User") : null, nbt.func_74760_g("EnergySpent"));
    }
}
