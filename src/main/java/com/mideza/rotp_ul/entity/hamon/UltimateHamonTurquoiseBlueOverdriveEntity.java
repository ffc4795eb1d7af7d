/*
 * A projectile Hamon wave that lives while it stays in water. Each server tick it damages living
 * entities within a sphere of radius around its centre, each entity at most once, and emits
 * rainbow sparks. Direct entity hits are ignored and only block hits stop it. Gravity is zero, so
 * it flies in a straight line for duration ticks.
 */
package com.mideza.rotp_ul.entity.hamon;

import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.entity.damaging.projectile.ModdedProjectileEntity;
import com.mideza.rotp_ul.init.InitEntities;
import com.mideza.rotp_ul.init.InitParticles;
import com.mideza.rotp_ul.util.KarsUtil;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.EntityPredicates;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

/**
 * A Hamon wave sent through water. For its duration it hurts every living entity within its
 * radius, each one once; it passes through entities and fades when it leaves the water.
 */
public class UltimateHamonTurquoiseBlueOverdriveEntity extends ModdedProjectileEntity {
    private float radius;
    private float damage;
    /**
     * The default is 100 ticks unless setDuration is called; ticksLifespan() returns it.
     */
    private int duration = 100;
    /**
     * This holds the entity ids already damaged, so one wave never hurts the same entity twice.
     */
    private final Set<Integer> hitEntities = new HashSet<>();

    public UltimateHamonTurquoiseBlueOverdriveEntity(World world, LivingEntity user) {
        super(InitEntities.TURQUOISE_BLUE_OVERDRIVE.get(), user, world);
    }

    public UltimateHamonTurquoiseBlueOverdriveEntity(EntityType<? extends UltimateHamonTurquoiseBlueOverdriveEntity> type, World world) {
        super(type, world);
    }

    public UltimateHamonTurquoiseBlueOverdriveEntity setRadius(float radius) {
        this.radius = radius;
        return this;
    }

    public UltimateHamonTurquoiseBlueOverdriveEntity setDamage(float damage) {
        this.damage = damage;
        return this;
    }

    public UltimateHamonTurquoiseBlueOverdriveEntity setPoints(float points) {
        return this;
    }

    public UltimateHamonTurquoiseBlueOverdriveEntity setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Damage and particles run only on the server and only while the wave is alive.
        if (field_70170_p.func_201670_d() || !func_70089_S()) {
            return;
        }
        // The wave is removed on the first tick it is out of water, before any damage that tick.
        if (!func_70090_H()) {
            func_70106_y();
            return;
        }
        Vector3d center = func_174813_aQ().func_189972_c();
        Entity owner = func_234616_v_();
        // The box is grown by radius, and the sphere check below trims its corners.
        field_70170_p.func_175647_a(LivingEntity.class, func_174813_aQ().func_186662_g(radius),
                EntityPredicates.field_212545_b.and(entity -> owner == null || !entity.func_70028_i(owner))).forEach(target -> {
            // With radius 3, a target counts if its squared distance is under 9. add() returns
            // false for an id already hit, so no repeat damage is dealt.
            if (target.func_195048_a(center) < radius * radius && hitEntities.add(target.func_145782_y())) {
                KarsUtil.dealUltimateHamonDamage(target, damage, this, owner);
            }
        });
        ((ServerWorld) field_70170_p).func_195598_a(InitParticles.RAINBOW_HAMON_SPARK.get(),
                center.field_72450_a, center.field_72448_b, center.field_72449_c, 4, radius * 0.25, radius * 0.25, radius * 0.25, 0.1);
    }

    @Override
    public int ticksLifespan() {
        return duration;
    }

    @Override
    protected float getBaseDamage() {
        return damage;
    }

    @Override
    protected float getMaxHardnessBreakable() {
        // Zero hardness means the wave breaks no blocks.
        return 0;
    }

    @Override
    public boolean standDamage() {
        return false;
    }

    @Override
    protected double getGravityAcceleration() {
        // Zero gravity keeps the wave on the straight path it was launched on.
        return 0;
    }

    /**
     * Entities are hurt by the radius check in the tick, not by a direct hit.
     */
    @Override
    protected void func_213868_a(EntityRayTraceResult rayTraceResult) {}

    @Override
    protected void breakProjectile(ActionTarget.TargetType type, RayTraceResult result) {
        // Only blocks stop the wave.
        if (type == ActionTarget.TargetType.BLOCK) {
            super.breakProjectile(type, result);
        }
    }
}
