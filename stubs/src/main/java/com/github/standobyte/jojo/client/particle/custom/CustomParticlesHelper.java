// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.client.particle.custom;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.math.vector.Vector3d;

/**
 * Every helper here has an empty body, so no particles or emitters appear.
 */
public class CustomParticlesHelper {
    public static void createHamonAuraParticle(IParticleData type, LivingEntity user, double x, double y, double z) {}

    public static void summonHamonAuraParticlesFirstPerson(IParticleData type, LivingEntity user, float particlesPerTick) {}

    public static void createHamonSparkParticles(Entity entity, Vector3d pos, int count) {}

    public static void createHamonSparkParticles(Entity entity, double x, double y, double z, int count) {}

    public static void createParticlesEmitter(Entity entity, IParticleData type, int ticks) {}
}
