// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.entity.projectile;

import java.util.Optional;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;

public abstract class ProjectileEntity extends Entity {
    private Entity owner;
    private UUID ownerUUID;

    protected ProjectileEntity(EntityType<? extends ProjectileEntity> type, World world) {
        super(type, world);
    }

    public void func_212361_a(@Nullable Entity owner) {
        this.owner = owner;
        ownerUUID = owner == null ? null : owner.func_110124_au();
    }

    // A loaded projectile finds its owner in the world by the saved UUID.
    @Nullable
    public Entity func_234616_v_() {
        if (owner == null && ownerUUID != null && field_70170_p instanceof ServerWorld) {
            for (Entity e : ((ServerWorld) field_70170_p).func_241136_z_()) if (e.func_110124_au().equals(ownerUUID)) owner = e;
        }
        return owner;
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    protected void func_70037_a(CompoundNBT nbt) {
        if (nbt.func_186855_b("Owner")) {
            ownerUUID = nbt.func_186857_a("Owner");
            owner = null;
        }
    }

    @Override
    protected void func_213281_b(CompoundNBT nbt) {
        if (ownerUUID != null) nbt.func_186854_a("Owner", ownerUUID);
    }

    /**
     * Gives null in this stub, unlike Minecraft's ProjectileEntity, which returns a spawn-object
     * packet that carries the owner's entity id.
     */
    @Override
    public IPacket<?> func_213297_N() { return null; }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Adds the whole motion to the position on every tick while alive. Minecraft's
        // ProjectileEntity.tick moves nothing, and no gravity or drag is applied anywhere in these
        // stubs.
        if (func_70089_S()) func_233576_c_(func_213303_ch().func_178787_e(func_213322_ci()));
    }

    // Traces the path of this tick's motion (blocks, then entities other than the owner), posts
    // ProjectileImpactEvent for a hit and, unless it is canceled, calls onHit.
    protected void checkImpact() {
        Vector3d from = func_213303_ch(), motion = func_213322_ci(), to = from.func_178787_e(motion);
        RayTraceResult hit = field_70170_p.func_217299_a(new RayTraceContext(from, to, RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, this));
        if (hit.func_216346_c() != RayTraceResult.Type.MISS) to = hit.func_216347_e();
        double nearest = Double.MAX_VALUE;
        for (Entity e : field_70170_p.func_72839_b(this, func_174813_aQ().func_72321_a(motion.field_72450_a, motion.field_72448_b, motion.field_72449_c).func_186662_g(1))) {
            if (e == func_234616_v_() || !e.func_70067_L() || e.func_175149_v()) continue;
            Optional<Vector3d> point = e.func_174813_aQ().func_186662_g(0.3).func_216365_b(from, to);
            if (point.isPresent() && from.func_72436_e(point.get()) < nearest) {
                nearest = from.func_72436_e(point.get());
                hit = new EntityRayTraceResult(e, point.get());
            }
        }
        if (hit.func_216346_c() != RayTraceResult.Type.MISS && !MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent(this, hit))) func_70227_a(hit);
    }

    protected void func_70227_a(RayTraceResult result) {
        if (result.func_216346_c() == RayTraceResult.Type.ENTITY) func_213868_a((EntityRayTraceResult) result);
        else if (result.func_216346_c() == RayTraceResult.Type.BLOCK) func_230299_a_((BlockRayTraceResult) result);
    }

    protected void func_213868_a(EntityRayTraceResult result) {
    }

    protected void func_230299_a_(BlockRayTraceResult result) {
    }
}
