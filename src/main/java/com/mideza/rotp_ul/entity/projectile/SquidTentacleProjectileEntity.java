package com.mideza.rotp_ul.entity.projectile;

import com.github.standobyte.jojo.entity.damaging.projectile.ModdedProjectileEntity;
import com.mideza.rotp_ul.init.InitEntities;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

/**
 * A squid tentacle shot from the user's side. It starts at an offset from the user's eyes, turned
 * with the user, and flies straight along the user's look turned by the given angles.
 */
public class SquidTentacleProjectileEntity extends ModdedProjectileEntity {
    private static final DataParameter<Boolean> IS_RIGHT = EntityDataManager.func_187226_a(SquidTentacleProjectileEntity.class, DataSerializers.field_187198_h);
    private static final float SPEED = 0.5F;
    // Which side of the user the tentacle comes from; the renderer mirrors right-side tentacles.
    public boolean isRight;
    private int lifeSpan = 20;

    public SquidTentacleProjectileEntity(World world, LivingEntity user, float xRotDelta, float yRotDelta, double offsetX, double offsetY) {
        super(InitEntities.SQUID_TENTACLE.get(), user, world);
        // The sideways offset turns with the user's yaw; at yaw 0 a negative x is the right side.
        float yaw = -user.field_70177_z * 0.017453292F;
        func_233576_c_(user.func_174824_e(1.0F).func_72441_c(offsetX * MathHelper.func_76134_b(yaw), offsetY, -offsetX * MathHelper.func_76126_a(yaw)));
        this.field_70125_A = user.field_70125_A + xRotDelta;
        this.field_70177_z = user.field_70177_z + yRotDelta;
        func_213317_d(Vector3d.func_189986_a(field_70125_A, field_70177_z).func_186678_a(SPEED));
    }

    public SquidTentacleProjectileEntity(EntityType<? extends SquidTentacleProjectileEntity> type, World world) {
        super(type, world);
    }

    public void setLifeSpan(int lifeSpan) {
        this.lifeSpan = lifeSpan;
    }

    @Override
    public void func_70071_h_() {
        // The side is set as a plain field, so the server copies it into the synced data.
        if (!field_70170_p.func_201670_d() && field_70180_af.func_187225_a(IS_RIGHT) != isRight) {
            field_70180_af.func_187227_b(IS_RIGHT, isRight);
        }
        super.func_70071_h_();
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        field_70180_af.func_187214_a(IS_RIGHT, false);
    }

    @Override
    public void func_184206_a(DataParameter<?> parameter) {
        super.func_184206_a(parameter);
        if (IS_RIGHT.equals(parameter)) {
            isRight = field_70180_af.func_187225_a(IS_RIGHT);
        }
    }

    @Override
    public int ticksLifespan() {
        return lifeSpan;
    }

    @Override
    protected float getBaseDamage() {
        return 4.0F;
    }

    @Override
    protected float getMaxHardnessBreakable() {
        return 0;
    }

    @Override
    public boolean standDamage() {
        return false;
    }

    @Override
    protected double getGravityAcceleration() {
        return 0;
    }
}
