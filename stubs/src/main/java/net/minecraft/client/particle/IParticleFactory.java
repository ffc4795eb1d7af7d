// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.client.particle;

import net.minecraft.client.world.ClientWorld;
import net.minecraft.particles.IParticleData;

public interface IParticleFactory<T extends IParticleData> {
    Particle func_199234_a(T type, ClientWorld world, double x, double y, double z, double xd, double yd, double zd);
}
