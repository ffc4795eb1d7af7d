// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.client.particle;

import net.minecraft.client.particle.IAnimatedSprite;
import net.minecraft.client.particle.IParticleFactory;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.particles.BasicParticleType;

public class LightGlintParticle extends Particle {
    public LightGlintParticle(ClientWorld world, double x, double y, double z, double xd, double yd, double zd) {
        super(world, x, y, z, xd, yd, zd);
    }

    public static class Factory implements IParticleFactory<BasicParticleType> {
        /**
         * The sprite set is ignored, while vanilla factories texture the particle from it.
         */
        public Factory(IAnimatedSprite sprite) {}

        @Override
        public Particle func_199234_a(BasicParticleType type, ClientWorld world, double x, double y, double z, double xd, double yd, double zd) {
            return new LightGlintParticle(world, x, y, z, xd, yd, zd);
        }
    }
}
