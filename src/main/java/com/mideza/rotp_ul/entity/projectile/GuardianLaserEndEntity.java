/*
 * Keeps an entity at its owner's eye height and copies the owner's pitch and yaw, for a number of
 * ticks held as synced data. The owner UUID and the lifespan are both synced entity data, so
 * clients read the same values; setOwner and setLifespan fill them in after creation. Each tick
 * removes the entity once the lifespan is below zero, follows a living owner while the entity is
 * under 600 ticks old, and then counts the lifespan down by one. Only the owner UUID goes into
 * saved data.
 */
package com.mideza.rotp_ul.entity.projectile;

import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public class GuardianLaserEndEntity extends Entity {
    protected static final DataParameter<Optional<UUID>> OWNER_UUID = EntityDataManager.func_187226_a(GuardianLaserEndEntity.class, DataSerializers.field_187203_m);
    protected static final DataParameter<Integer> LIFESPAN = EntityDataManager.func_187226_a(GuardianLaserEndEntity.class, DataSerializers.field_187192_b);

    @Nullable
    private UUID getOwnerUUID() {
        return field_70180_af.func_187225_a(OWNER_UUID).orElse(null);
    }

    private void setOwnerUUID(@Nullable UUID uuid) {
        // The Optional wrapper lets a null UUID be stored as empty, because the synced value
        // itself cannot hold null.
        field_70180_af.func_187227_b(OWNER_UUID, Optional.ofNullable(uuid));
    }

    public void setOwner(LivingEntity owner) {
        this.setOwnerUUID(owner != null ? owner.func_110124_au() : null);
    }

    private int getLifespan() {
        return field_70180_af.func_187225_a(LIFESPAN);
    }

    public void setLifespan(int lifespan) {
        field_70180_af.func_187227_b(LIFESPAN, lifespan);
    }

    @Nullable
    public LivingEntity getOwner() {
        // The owner is resolved through the world from the stored UUID on each call, so this may
        // return null once the owner is gone, and returns null when none is stored.
        UUID uuid = this.getOwnerUUID();
        return uuid == null ? null : field_70170_p.func_217371_b(uuid);
    }

    public GuardianLaserEndEntity(EntityType<? extends GuardianLaserEndEntity> type, World world) {
        super(type, world);
        // Turns off block collision and gravity, so only the owner-following code below moves it.
        this.field_70145_X = true;
        this.func_189654_d(true);
    }

    @Override
    protected void func_70088_a() {
        this.field_70180_af.func_187214_a(OWNER_UUID, Optional.empty());
        // If setLifespan is never called, the first tick drops 0 to -1 and the second tick removes
        // the entity.
        this.field_70180_af.func_187214_a(LIFESPAN, 0);
    }

    @Override
    public void func_70071_h_() {
        // Worked example: with setLifespan(3) the value goes 3, 2, 1, 0, -1 over four ticks, and
        // the fifth tick removes the entity. The rest of that tick still runs.
        if (this.getLifespan() < 0) {
            this.func_70106_y();
        }
        LivingEntity owner = getOwner();
        // Follows the owner for at most 30 seconds
        if (this.field_70173_aa < 30*20 && owner != null && owner.func_70089_S()) {
            // Uses the eye position at partial tick 1.0, raised by 0.2; an owner's eye at (10,
            // 65.6, 4) puts this entity at (10, 65.8, 4).
            Vector3d look = owner.func_174824_e(1.0f).func_178787_e(new Vector3d(0, 0.2, 0));
            this.func_70107_b(look.field_72450_a, look.field_72448_b, look.field_72449_c);
            this.field_70125_A = owner.field_70125_A;
            this.field_70177_z = owner.field_70177_z;
        }
        this.setLifespan(this.getLifespan() - 1);
    }

    @Override
    protected void func_70037_a(CompoundNBT compoundNBT) {
        UUID uuid;
        // Without an Owner key the synced UUID keeps whatever value it already has. The lifespan
        // is not read back from saved data.
        if (compoundNBT.func_186855_b("Owner")) {
            uuid = compoundNBT.func_186857_a("Owner");
        }
        else {
            uuid = null;
        }
        if (uuid != null) {
            this.setOwnerUUID(uuid);
        }
    }

    @Override
    protected void func_213281_b(CompoundNBT compoundNBT) {
        if (this.getOwnerUUID() != null) {
            compoundNBT.func_186854_a("Owner", this.getOwnerUUID());
        }
    }

    @Override
    public IPacket<?> func_213297_N() {
        // Forge's spawn packet is needed so modded entities like this one appear on clients.
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
