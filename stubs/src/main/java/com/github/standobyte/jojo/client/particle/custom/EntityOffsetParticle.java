// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.client.particle.custom;

import net.minecraft.client.particle.Particle;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;

// Keeps its position as an offset from the followed entity (from the origin when there is none).
public class EntityOffsetParticle extends Particle {
    protected final Entity entity;
    protected Vector3d offset;

    public EntityOffsetParticle(ClientWorld world, Entity entity, double x, double y, double z) {
        super(world, x, y, z, 0, 0, 0);
        this.entity = entity;
        this.offset = entity == null ? new Vector3d(x, y, z) : new Vector3d(x, y, z).func_178788_d(entity.func_213303_ch());
    }

    @Override
    public void func_189213_a() {
        if (field_70546_d++ >= field_70547_e) {
            func_187112_i();
            return;
        }
        tickSpeed();
        Vector3d pos = entity == null ? offset : entity.func_213303_ch().func_178787_e(offset);
        field_187126_f = pos.field_72450_a;
        field_187127_g = pos.field_72448_b;
        field_187128_h = pos.field_72449_c;
    }

    protected void tickSpeed() {}
}
