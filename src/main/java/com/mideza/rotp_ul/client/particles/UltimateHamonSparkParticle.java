/*
 * Makes a HamonSparkParticle that is forced to white on every tick and uses a constant light
 * value. Factory builds it, giving it the stored sprite set and a white tint.
 */
package com.mideza.rotp_ul.client.particles;

import com.github.standobyte.jojo.client.particle.HamonSparkParticle;

import net.minecraft.client.particle.IAnimatedSprite;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.particles.BasicParticleType;

public class UltimateHamonSparkParticle extends HamonSparkParticle {
    public UltimateHamonSparkParticle(ClientWorld world, double x, double y, double z, double xd, double yd, double zd) {
        super(world, x, y, z, xd, yd, zd);
    }

    @Override
    public void func_189213_a() {
        // The parent tick runs first, so any colour it sets is overwritten with white afterwards.
        super.func_189213_a();
        this.field_70552_h = 1.0F;
        this.field_70553_i = 1.0F;
        this.field_70551_j = 1.0F;
    }

    @Override
    protected int func_189214_a(float partialTick) {
        return 15728880;
    }

    public static class Factory extends HamonParticleFactory {
        private final IAnimatedSprite sprite;

        public Factory(IAnimatedSprite sprite) {
            super(sprite);
            this.sprite = sprite;
        }

        /**
         * particleType is not used. Each call makes a new particle at the given position and
         * speed.
         */
        public Particle func_199234_a(BasicParticleType particleType, ClientWorld world, double x, double y, double z, double xd, double yd, double zd) {
            UltimateHamonSparkParticle particle = new UltimateHamonSparkParticle(world, x, y, z, xd, yd, zd);
            particle.func_217568_a(this.sprite);
            particle.func_70538_b(1.0F, 1.0F, 1.0F);
            return particle;
        }
    }
}
