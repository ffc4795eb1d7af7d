/*
 * A damaging projectile built on the mod library's projectile base, with a 360-tick lifespan, base
 * damage 5, no stand damage, and a reported gravity acceleration of 1.5. It clears its no-gravity
 * flag at tick 5. A block hit always removes it: first it either slows and rechecks hits when the
 * block was broken, or plays the block's hit sound when it was not. An entity hit runs the base
 * handling, breaks the projectile and sometimes poisons a living target.
 */
package com.mideza.rotp_ul.entity.projectile;

import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.entity.damaging.projectile.ModdedProjectileEntity;
import com.mideza.rotp_ul.init.InitEntities;

import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class UltimateLifeformScaleProjectileEntity extends ModdedProjectileEntity {

    public UltimateLifeformScaleProjectileEntity(LivingEntity shooter, World world) {
        super(InitEntities.SCALE_PROJECTILE.get(), shooter, world);
    }

    public UltimateLifeformScaleProjectileEntity(EntityType<? extends UltimateLifeformScaleProjectileEntity> type, World world) {
        super(type, world);
    }

    @Override
    public int ticksLifespan() {
        // 6*60 = 360 ticks, which is 18 seconds at the standard 20 ticks per second.
        return 6*60;
    }

    @Override
    protected float getBaseDamage() {
        return 5F;
    }

    @Override
    protected float getMaxHardnessBreakable() {
        return 1.0F;
    }

    @Override
    public boolean standDamage() {
        return false;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Runs once, at tick 5, after the base tick. From then on the entity is not flagged as
        // gravity-free.
        if (field_70173_aa == 5) {
            this.func_189654_d(false);
        }
    }

    @Override
    protected double getGravityAcceleration() {
        return 1.5;
    }

    @Override
    protected void afterBlockHit(BlockRayTraceResult rayTraceResult, boolean breakBlock) {
        if (breakBlock) {
            if (!field_70170_p.func_201670_d()) {
                // Server only: scales the motion to 0.9, so (1, 0, 2) becomes (0.9, 0, 1.8),
                // before checkHit runs again.
                func_213317_d(func_213322_ci().func_186678_a(0.9D));
                checkHit();
            }
        }
        else {
            BlockPos blockPos = rayTraceResult.func_216350_a();
            BlockState blockState = field_70170_p.func_180495_p(blockPos);
            // Plays the struck block's hit sound at volume 1.0 and half its normal pitch, so a
            // pitch of 1.0 becomes 0.5.
            blockSound(blockPos, blockState);
        }
        // This runs on both branches and on both sides, so every block hit ends the projectile.
        func_70106_y();
    }

    @Override
    protected void func_213868_a(EntityRayTraceResult rayTraceResult) {
        super.func_213868_a(rayTraceResult);
        breakProjectile(ActionTarget.TargetType.ENTITY, rayTraceResult);
        // nextDouble() returns values in [0, 1), so this passes about 34% of the time. The effect
        // is Poison at amplifier 1 (level II) for 60 ticks, which is 3 seconds.
        if (field_70146_Z.nextDouble() > 0.66) {
            if (rayTraceResult.func_216348_a() instanceof LivingEntity) {
                LivingEntity entity = (LivingEntity) rayTraceResult.func_216348_a();
                entity.func_195064_c(new EffectInstance(Effects.field_76436_u, 60, 1));
            }
        }
    }

    private void blockSound(BlockPos blockPos, BlockState blockState) {
        SoundType soundType = blockState.getSoundType(field_70170_p, blockPos, this);
        field_70170_p.func_184133_a(
                null, blockPos, soundType.func_185846_f(), SoundCategory.BLOCKS, 
                1.0F, soundType.func_185847_b() * 0.5F);
    }

    @Override
    protected void breakProjectile(ActionTarget.TargetType type, RayTraceResult result) {
        // Block hits skip the base break handling, because afterBlockHit deals with them. Entity
        // hits, like the one from the method above, still reach it.
        if (type != ActionTarget.TargetType.BLOCK) {
            super.breakProjectile(type, result);
        }
    }
}
