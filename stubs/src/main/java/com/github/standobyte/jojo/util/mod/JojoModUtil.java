// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.util.mod;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import com.github.standobyte.jojo.init.power.non_stand.ModPowers;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;

import net.minecraft.block.BlockState;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class JojoModUtil {

    public static boolean breakingBlocksEnabled(World world) {
        return true;
    }

    // unbreakable blocks (negative hardness) cannot be destroyed
    public static boolean canEntityDestroy(ServerWorld world, BlockPos pos, BlockState state, LivingEntity entity) {
        return state.func_185887_b(world, pos) >= 0;
    }

    public static boolean isUndeadOrVampiric(LivingEntity entity) {
        return entity.func_70668_bt() == CreatureAttribute.field_223223_b_;
    }

    public static boolean isAffectedByHamon(LivingEntity entity) {
        return isUndeadOrVampiric(entity) || INonStandPower.getNonStandPowerOptional(entity)
                .map(power -> power.getType() == ModPowers.PILLAR_MAN.get()).orElse(false);
    }

    // distance from the entity's eyes to the nearest point of the box
    public static double getDistance(Entity entity, AxisAlignedBB box) {
        Vector3d eye = entity.func_174824_e(1.0F);
        double dx = Math.max(0, Math.max(box.field_72340_a - eye.field_72450_a, eye.field_72450_a - box.field_72336_d));
        double dy = Math.max(0, Math.max(box.field_72338_b - eye.field_72448_b, eye.field_72448_b - box.field_72337_e));
        double dz = Math.max(0, Math.max(box.field_72339_c - eye.field_72449_c, eye.field_72449_c - box.field_72334_f));
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public static RayTraceResult rayTrace(Entity entity, double reach, @Nullable Predicate<Entity> filter) {
        return rayTrace(entity, reach, filter, 0);
    }

    // the first block or entity (box inflated by bbInflation) along the entity's look, up to reach
    public static RayTraceResult rayTrace(Entity entity, double reach, @Nullable Predicate<Entity> filter, double bbInflation) {
        World world = entity.field_70170_p;
        Vector3d start = entity.func_174824_e(1.0F);
        Vector3d end = start.func_178787_e(entity.func_70040_Z().func_186678_a(reach));
        RayTraceResult blockHit = world.func_217299_a(new RayTraceContext(start, end,
                RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, entity));
        end = blockHit.func_216347_e();
        Entity hit = null;
        Vector3d hitPos = null;
        for (Entity e : world.func_175647_a(Entity.class, new AxisAlignedBB(start, end).func_186662_g(bbInflation + 1),
                e -> e != entity && (filter == null || filter.test(e)))) {
            Vector3d pos = e.func_174813_aQ().func_186662_g(bbInflation).func_216365_b(start, end).orElse(null);
            if (pos != null && (hitPos == null || start.func_72436_e(pos) < start.func_72436_e(hitPos))) {
                hit = e;
                hitPos = pos;
            }
        }
        return hit != null ? new EntityRayTraceResult(hit, hitPos) : blockHit;
    }
}
