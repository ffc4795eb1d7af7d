// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.entity.damaging.projectile;

import com.github.standobyte.jojo.init.ModEntityTypes;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

// a wave of wind that damages what it passes through
public class PillarmanDivineSandstormEntity extends ModdedProjectileEntity {
    private float damage;
    private int duration = 20;

    public PillarmanDivineSandstormEntity(World world, LivingEntity shooter, float yRotOffset) {
        super(ModEntityTypes.PILLARMAN_DIVINE_SANDSTORM.get(), shooter, world);
    }

    public PillarmanDivineSandstormEntity(EntityType<? extends PillarmanDivineSandstormEntity> type, World world) {
        super(type, world);
    }

    public PillarmanDivineSandstormEntity setAtmospheric(boolean atmospheric) {
        return this;
    }

    public PillarmanDivineSandstormEntity setRadius(float radius) {
        return this;
    }

    public PillarmanDivineSandstormEntity setDamage(float damage) {
        this.damage = damage;
        return this;
    }

    public PillarmanDivineSandstormEntity setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    @Override
    public int ticksLifespan() {
        return duration;
    }

    @Override
    protected float getBaseDamage() {
        return damage;
    }
}
