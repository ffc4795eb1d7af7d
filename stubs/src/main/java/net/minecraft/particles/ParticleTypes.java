// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.particles;

public class ParticleTypes {
    public static final ParticleType<ItemParticleData> field_197591_B = new ParticleType<>(false);
    public static final BasicParticleType field_197599_J = new BasicParticleType(false);
    public static final BasicParticleType field_197627_t = new BasicParticleType(true);
    public static final BasicParticleType field_203217_T = new BasicParticleType(false);
    public static final BasicParticleType field_218422_X = new BasicParticleType(false);
}
