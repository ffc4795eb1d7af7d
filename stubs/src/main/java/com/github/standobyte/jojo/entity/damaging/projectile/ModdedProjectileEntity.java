// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.entity.damaging.projectile;

import javax.annotation.Nullable;

import com.github.standobyte.jojo.action.ActionTarget;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.IndirectEntityDamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

// A projectile shot from a living entity's eyes: it damages what it hits, breaks blocks up to a hardness and
// disappears after its lifespan. It flies straight until gravity is switched on (setNoGravity(false)).
public abstract class ModdedProjectileEntity extends ProjectileEntity {
    private boolean noGravity;

    protected ModdedProjectileEntity(EntityType<? extends ModdedProjectileEntity> type, @Nullable LivingEntity shooter, World world) {
        this(type, world);
        func_212361_a(shooter);
        if (shooter != null) func_233576_c_(shooter.func_174824_e(1.0F).func_178786_a(0, 0.1, 0));
    }

    protected ModdedProjectileEntity(EntityType<? extends ModdedProjectileEntity> type, World world) {
        super(type, world);
        func_189654_d(true);
    }

    public int ticksLifespan() {
        return 100;
    }

    protected float getBaseDamage() {
        return 0;
    }

    protected float getMaxHardnessBreakable() {
        return 0;
    }

    public boolean standDamage() {
        return false;
    }

    public boolean canBeEvaded(LivingEntity target) {
        return true;
    }

    // in units of the usual 0.05 blocks/tick^2
    protected double getGravityAcceleration() {
        return 1;
    }

    @Override
    public void func_189654_d(boolean noGravity) {
        super.func_189654_d(noGravity);
        this.noGravity = noGravity;
    }

    public void shootFromRotation(Entity shooter, float velocity, float inaccuracy) {
        Vector3d spread = new Vector3d(field_70146_Z.nextGaussian(), field_70146_Z.nextGaussian(), field_70146_Z.nextGaussian()).func_186678_a(0.0075 * inaccuracy);
        func_213317_d(Vector3d.func_189986_a(shooter.field_70125_A, shooter.field_70177_z).func_178787_e(spread).func_186678_a(velocity));
    }

    @Override
    public void func_70071_h_() {
        if (!field_70170_p.func_201670_d()) checkHit();
        if (!func_70089_S()) return;
        super.func_70071_h_();
        if (!noGravity) func_213317_d(func_213322_ci().func_72441_c(0, -0.05 * getGravityAcceleration(), 0));
        if (field_70173_aa >= ticksLifespan()) func_70106_y();
    }

    // what this tick's motion runs into (posts ProjectileImpactEvent, then onHit)
    protected void checkHit() {
        checkImpact();
    }

    @Override
    protected void func_213868_a(EntityRayTraceResult result) {
        Entity owner = func_234616_v_();
        result.func_216348_a().func_70097_a(owner != null ? new IndirectEntityDamageSource("arrow", this, owner)
                : new EntityDamageSource("arrow", this), getBaseDamage());
    }

    @Override
    protected void func_230299_a_(BlockRayTraceResult result) {
        if (field_70170_p.func_201670_d()) return;
        BlockPos pos = result.func_216350_a();
        float hardness = field_70170_p.func_180495_p(pos).func_185887_b(field_70170_p, pos);
        afterBlockHit(result, hardness >= 0 && hardness <= getMaxHardnessBreakable() && field_70170_p.func_175655_b(pos, true));
    }

    protected void afterBlockHit(BlockRayTraceResult result, boolean breakBlock) {
        if (!breakBlock) breakProjectile(ActionTarget.TargetType.BLOCK, result);
    }

    protected void breakProjectile(ActionTarget.TargetType targetType, RayTraceResult result) {
        func_70106_y();
    }
}
