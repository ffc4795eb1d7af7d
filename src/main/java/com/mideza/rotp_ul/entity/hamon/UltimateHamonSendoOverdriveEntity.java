/*
 * Runs a timed series of Hamon rings centred on a struck block face, or on itself when no block is
 * set. waveTicks alone drives the timing. Each WAVE_DELAY-tick slot is one wave, and within a slot
 * the ring's front band moves WAVE_SPEED outward per tick until it passes radius. The server
 * damages living entities inside the current band. The client draws sparks on the band's outer
 * edge and returns before any damage code. State is kept in NBT and sent to clients in the spawn
 * data.
 */
package com.mideza.rotp_ul.entity.hamon;

import com.mideza.rotp_ul.client.particles.CustomParticles;
import com.mideza.rotp_ul.init.InitEntities;
import com.mideza.rotp_ul.util.KarsUtil;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.Direction;
import net.minecraft.util.EntityPredicates;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;
import net.minecraftforge.fml.network.NetworkHooks;

/**
 * Sends rings of Hamon outward across the plane of the struck block face. Each ring grows by
 * WAVE_SPEED blocks a tick up to the radius and hurts the living entities it passes, once per
 * wave; a new wave starts every WAVE_DELAY ticks until wavesCount waves have run. The client's copy,
 * given the waves and the face by the spawn data, shows sparks along each ring's front.
 */
public class UltimateHamonSendoOverdriveEntity extends Entity implements IEntityAdditionalSpawnData {
    /**
     * With these values, the inner edge within one wave steps 0, 1.5, … 13.5, so a band's outer
     * edge can reach at most 15 blocks.
     */
    private static final int WAVE_DELAY = 10;
    private static final float WAVE_SPEED = 1.5F;
    /**
     * The live user is cached here; userUUID lets it be found again after loading.
     */
    @Nullable private LivingEntity user;
    @Nullable private UUID userUUID;
    /**
     * This is the normal of the ring's plane, and Y is the default, giving a horizontal ring.
     */
    private Direction.Axis axis = Direction.Axis.Y;
    private float radius;
    private float waveDamage;
    private int wavesCount;
    /**
     * Total ticks run; the current wave index is waveTicks / WAVE_DELAY.
     */
    private int waveTicks;
    @Nullable private BlockPos blockTarget;
    @Nullable private Direction face;

    /**
     * Radius, damage and wave count come from the chained setters. Without setWavesCount the count
     * stays 0 and the entity removes itself on its first tick.
     */
    public UltimateHamonSendoOverdriveEntity(World world, LivingEntity user, Direction.Axis axis) {
        this(InitEntities.SENDO_HAMON_OVERDRIVE.get(), world);
        this.user = user;
        this.userUUID = user.func_110124_au();
        this.axis = axis;
    }

    public UltimateHamonSendoOverdriveEntity(EntityType<?> type, World world) {
        super(type, world);
        this.field_70145_X = true;
        func_189654_d(true);
    }

    public UltimateHamonSendoOverdriveEntity setRadius(float radius) {
        this.radius = radius;
        return this;
    }

    public UltimateHamonSendoOverdriveEntity setWaveDamage(float damage) {
        this.waveDamage = damage;
        return this;
    }

    public UltimateHamonSendoOverdriveEntity setWavesCount(int waves) {
        this.wavesCount = waves;
        return this;
    }

    /**
     * The axis is taken from the face, replacing whatever axis the constructor received.
     */
    public void setBlockTarget(BlockPos blockPos, Direction face) {
        this.blockTarget = blockPos;
        this.face = face;
        this.axis = face.func_176740_k();
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // With no waves left (also the case for an entity loaded without data) it goes away.
        if (waveTicks / WAVE_DELAY >= wavesCount) {
            func_70106_y();
            return;
        }
        // The inner edge is computed before the increment. With waveTicks 12 it is (12 % 10) × 1.5
        // = 3.0.
        float inner = (waveTicks % WAVE_DELAY) * WAVE_SPEED;
        waveTicks++;
        // Ticks after the ring passes radius still count, so the next wave starts on schedule.
        if (inner >= radius) {
            return;
        }
        // With radius 4 and inner 3.0, outer is clamped from 4.5 down to 4.
        float outer = Math.min(inner + WAVE_SPEED, radius);
        Vector3d center = getWaveCenter();
        if (field_70170_p.func_201670_d()) {
            // Sparks along the front of the ring, in the plane of the struck face.
            int points = (int) (outer * 4) + 4;
            for (int i = 0; i < points; i++) {
                CustomParticles.createUltimateSendoHamonParticle(this, pointInPlane(center, (float) (Math.PI * 2 * i / points), outer), axis);
            }
            return;
        }
        // The lookup is lazy and may still give null. In that case no one is excluded from the hit
        // and damage is dealt with a null user.
        if (user == null && userUUID != null) {
            user = field_70170_p.func_217371_b(userUUID);
        }
        // One block to each side of the plane, the radius along it.
        double x = axis == Direction.Axis.X ? 1 : radius;
        double y = axis == Direction.Axis.Y ? 1 : radius;
        double z = axis == Direction.Axis.Z ? 1 : radius;
        AxisAlignedBB area = new AxisAlignedBB(center, center).func_72314_b(x, y, z);
        for (LivingEntity target : field_70170_p.func_175647_a(LivingEntity.class, area,
                EntityPredicates.field_212545_b.and(entity -> user == null || !entity.func_70028_i(user)))) {
            // The target's box centre is measured from the ring centre, within the plane only.
            double dist = distanceInPlane(target.func_174813_aQ().func_189972_c().func_178788_d(center));
            // Bands on consecutive ticks meet without overlapping, for example [1.5, 3) then [3,
            // 4.5). A target that stays put is therefore hit in one tick of each wave.
            if (dist >= inner && dist < outer) {
                KarsUtil.dealUltimateHamonDamage(target, waveDamage, this, user);
            }
        }
    }

    /**
     * The centre of the struck face, or of the entity when no block was targeted.
     */
    private Vector3d getWaveCenter() {
        if (blockTarget == null || face == null) {
            return func_174813_aQ().func_189972_c();
        }
        // The block centre moves half a block toward the struck face. The default case covers
        // NORTH.
        Vector3d center = Vector3d.func_237489_a_(blockTarget);
        switch (face) {
        case UP:    return center.func_72441_c(0, 0.5, 0);
        case DOWN:  return center.func_72441_c(0, -0.5, 0);
        case EAST:  return center.func_72441_c(0.5, 0, 0);
        case WEST:  return center.func_72441_c(-0.5, 0, 0);
        case SOUTH: return center.func_72441_c(0, 0, 0.5);
        default:    return center.func_72441_c(0, 0, -0.5);
        }
    }

    /**
     * This removes the component along the axis by Pythagoras. Offset (3, 1, 4) with axis Y gives
     * √(26 − 1) = 5. The max keeps rounding from giving a negative under the root.
     */
    private double distanceInPlane(Vector3d offset) {
        double along = axis == Direction.Axis.X ? offset.field_72450_a : axis == Direction.Axis.Y ? offset.field_72448_b : offset.field_72449_c;
        double length = offset.func_72433_c();
        return Math.sqrt(Math.max(length * length - along * along, 0));
    }

    /**
     * a and b place the point at angle on a circle of radius dist, using the two coordinates other
     * than the axis.
     */
    private Vector3d pointInPlane(Vector3d center, float angle, float dist) {
        double a = MathHelper.func_76134_b(angle) * dist;
        double b = MathHelper.func_76126_a(angle) * dist;
        switch (axis) {
        case X:  return center.func_72441_c(0, a, b);
        case Y:  return center.func_72441_c(a, 0, b);
        default: return center.func_72441_c(a, b, 0);
        }
    }

    @Override
    protected void func_70088_a() {}

    @Override
    protected void func_70037_a(CompoundNBT nbt) {
        // Keys that are absent read as zero, which leaves wavesCount 0 and so causes the entity's
        // removal.
        radius = nbt.func_74760_g("Radius");
        waveDamage = nbt.func_74760_g("WaveDamage");
        wavesCount = nbt.func_74762_e("Waves");
        waveTicks = nbt.func_74762_e("WaveTicks");
        // Axis and face are stored as ordinals, so this depends on the enum order staying the
        // same.
        axis = Direction.Axis.values()[nbt.func_74762_e("Axis")];
        if (nbt.func_186855_b("User")) {
            userUUID = nbt.func_186857_a("User");
        }
        // The block position is read only when Face is present as an int tag, matching the write,
        // which stores both or neither.
        if (nbt.func_150297_b("Face", 3)) {
            face = Direction.values()[nbt.func_74762_e("Face")];
            blockTarget = new BlockPos(nbt.func_74762_e("BlockX"), nbt.func_74762_e("BlockY"), nbt.func_74762_e("BlockZ"));
        }
    }

    @Override
    protected void func_213281_b(CompoundNBT nbt) {
        nbt.func_74776_a("Radius", radius);
        nbt.func_74776_a("WaveDamage", waveDamage);
        nbt.func_74768_a("Waves", wavesCount);
        nbt.func_74768_a("WaveTicks", waveTicks);
        nbt.func_74768_a("Axis", axis.ordinal());
        if (userUUID != null) {
            nbt.func_186854_a("User", userUUID);
        }
        // Both must be set for a saved block target; otherwise the wave centres on the entity
        // after loading.
        if (blockTarget != null && face != null) {
            nbt.func_74768_a("Face", face.ordinal());
            nbt.func_74768_a("BlockX", blockTarget.func_177958_n());
            nbt.func_74768_a("BlockY", blockTarget.func_177956_o());
            nbt.func_74768_a("BlockZ", blockTarget.func_177952_p());
        }
    }

    @Override
    public void writeSpawnData(PacketBuffer buffer) {
        buffer.writeFloat(radius);
        buffer.writeInt(wavesCount);
        buffer.writeInt(waveTicks);
        buffer.func_179249_a(axis);
        buffer.writeBoolean(face != null);
        if (face != null) {
            buffer.func_179255_a(blockTarget);
            buffer.func_179249_a(face);
        }
    }

    @Override
    public void readSpawnData(PacketBuffer buffer) {
        radius = buffer.readFloat();
        wavesCount = buffer.readInt();
        waveTicks = buffer.readInt();
        axis = buffer.func_179257_a(Direction.Axis.class);
        if (buffer.readBoolean()) {
            // setBlockTarget sets the axis again from the face; that equals the value just read,
            // because the server derived it the same way.
            setBlockTarget(buffer.func_179259_c(), buffer.func_179257_a(Direction.class));
        }
    }

    @Override
    public IPacket<?> func_213297_N() {
        // The spawn packet comes from the network hooks, so writeSpawnData reaches the client.
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
