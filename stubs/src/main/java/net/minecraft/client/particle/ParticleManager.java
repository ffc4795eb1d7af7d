// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ParticleType;

public class ParticleManager {
    public final Map<ParticleType<?>, IParticleFactory<?>> factories = new HashMap<>();
    public final List<Particle> particles = new ArrayList<>();

    /**
     * Factories get an empty sprite here; Minecraft's carry loaded textures.
     */
    public <T extends IParticleData> void func_215234_a(ParticleType<T> type, IParticleMetaFactory<T> factory) {
        factories.put(type, factory.create(new IAnimatedSprite() {}));
    }

    public void func_78873_a(Particle particle) { particles.add(particle); }

    public interface IParticleMetaFactory<T extends IParticleData> {
        IParticleFactory<T> create(IAnimatedSprite sprite);
    }
}
