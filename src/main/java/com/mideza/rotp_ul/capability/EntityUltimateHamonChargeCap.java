/*
 * Per-entity store of an ultimate hamon charge: the server holds the charge itself, and a client
 * holds only a flag. On the server, tick advances the charge against the entity's box grown by 1
 * and drops it once the charge asks to be removed; on a client with the flag set, tick plays spark
 * sound and particles. setHamonCharge tells tracking clients only when the entity gains or loses
 * its charge, onTracking catches up players who start tracking later, and toNBT and fromNBT save
 * the charge.
 */
package com.mideza.rotp_ul.capability;

import com.github.standobyte.jojo.client.sound.HamonSparksLoopSound;
import com.mideza.rotp_ul.client.particles.CustomParticles;
import com.mideza.rotp_ul.network.AddonPackets;
import com.mideza.rotp_ul.network.UltimateHamonEntityChargePacket;
import com.mideza.rotp_ul.util.UltimateHamonCharge;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;

/**
 * Ultimate Hamon charge held by any entity. The server keeps the charge itself and hurts what
 * touches the entity; clients only know whether there is a charge, for sound and particles.
 */
public class EntityUltimateHamonChargeCap {
    /**
     * When this is null, tick does nothing and setHamonCharge sends no packets.
     */
    @Nullable private final Entity entity;
    @Nullable private UltimateHamonCharge hamonCharge;
    /**
     * Set only through setClSideHasCharge; hasHamonCharge reads it together with the real charge.
     */
    private boolean clSideHasCharge;

    public EntityUltimateHamonChargeCap(@Nullable Entity entity) {
        this.entity = entity;
    }

    public void tick() {
        if (entity == null) {
            return;
        }
        if (!entity.field_70170_p.func_201670_d()) {
            if (hamonCharge != null) {
                // No user is passed, and the box is the entity's bounds grown by 1 on every axis,
                // so a box 0.6 wide becomes 2.6 wide.
                hamonCharge.tick(entity, null, entity.field_70170_p, entity.func_174813_aQ().func_186662_g(1.0D));
                if (hamonCharge.shouldBeRemoved()) {
                    // Going through setHamonCharge tells clients that the charge is gone.
                    setHamonCharge(null);
                }
            }
        }
        else if (clSideHasCharge) {
            HamonSparksLoopSound.playSparkSound(entity, entity.func_174813_aQ().func_189972_c(), 1.0F, true);
            // One particle per tick: x and z are random within the entity's half-width around its
            // centre, and y is at a random fraction of its height.
            CustomParticles.createUltimateHamonSparkParticles(entity, entity.func_226282_d_(0.5),
                    entity.func_226283_e_(Math.random()), entity.func_226287_g_(0.5), 1);
        }
    }

    public void setHamonCharge(float damage, int ticks, @Nullable LivingEntity user, float energySpent) {
        // A new charge replaces any existing one; the two are not merged.
        setHamonCharge(new UltimateHamonCharge(damage, ticks, user, energySpent));
    }

    private void setHamonCharge(@Nullable UltimateHamonCharge charge) {
        // Tracking clients are told only when the entity gains or loses its charge.
        boolean changed = (hamonCharge != null) != (charge != null);
        this.hamonCharge = charge;
        // Only the server sends, and only when an entity is attached. For example, swapping one
        // charge for another sends nothing, while going from no charge to a charge sends one
        // packet.
        if (changed && entity != null && !entity.field_70170_p.func_201670_d()) {
            AddonPackets.sendToClientsTracking(UltimateHamonEntityChargePacket.entityCharge(entity.func_145782_y(), charge != null), entity);
        }
    }

    public boolean hasHamonCharge() {
        // Either source counts, so the same call answers on both sides.
        return hamonCharge != null || clSideHasCharge;
    }

    @Nullable
    public UltimateHamonCharge getHamonCharge() {
        return hamonCharge;
    }

    public void setClSideHasCharge(boolean hasCharge) {
        this.clSideHasCharge = hasCharge;
    }

    /**
     * Players who start tracking later receive the charge, but only if there is one.
     */
    public void onTracking(ServerPlayerEntity tracking) {
        if (hamonCharge != null) {
            // Only a present charge is sent; a tracker that joins without one keeps its default
            // false flag.
            AddonPackets.sendToClient(UltimateHamonEntityChargePacket.entityCharge(entity.func_145782_y(), true), tracking);
        }
    }

    public CompoundNBT toNBT() {
        CompoundNBT nbt = new CompoundNBT();
        if (hamonCharge != null) {
            // Without a charge the tag stays empty, and fromNBT then clears the charge.
            nbt.func_218657_a("UltimateHamonCharge", hamonCharge.toNBT());
        }
        return nbt;
    }

    public void fromNBT(CompoundNBT nbt) {
        // Type 10 is a compound tag, so a missing key or one of another type leaves no charge.
        // Setting the field directly sends no packet.
        hamonCharge = nbt.func_150297_b("UltimateHamonCharge", 10) ? UltimateHamonCharge.fromNBT(nbt.func_74775_l("UltimateHamonCharge")) : null;
    }
}
