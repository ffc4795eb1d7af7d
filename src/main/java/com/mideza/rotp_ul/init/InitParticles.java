/*
 * Declares six particle types in a deferred register under rotp_ul, each a BasicParticleType built
 * with the same false argument. Registry names do not always follow the field names.
 * RAINBOW_SENDO_HAMON is stored as "rainbow_sendo", and RAINBOW_HAMON_SPARK as "rainbow_spark".
 */
package com.mideza.rotp_ul.init;

import net.minecraft.particles.BasicParticleType;
import net.minecraft.particles.ParticleType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class InitParticles {

    /**
     * Particle types exist only after this register is attached to the mod bus and its registry
     * event fires. Calling get() on a field before that fails.
     */
    public static final DeferredRegister<ParticleType<?>> PARTICLES = 
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "rotp_ul");

    public static final RegistryObject<BasicParticleType> HAMON_AURA_GREEN = 
            PARTICLES.register("hamon_aura_green", () -> new BasicParticleType(false));
    public static final RegistryObject<BasicParticleType> HAMON_AURA_PURPLE = 
            PARTICLES.register("hamon_aura_purple", () -> new BasicParticleType(false));
    public static final RegistryObject<BasicParticleType> RAINBOW_SENDO_HAMON = 
            PARTICLES.register("rainbow_sendo", () -> new BasicParticleType(false));
    public static final RegistryObject<BasicParticleType> RAINBOW_HAMON_SPARK = 
            PARTICLES.register("rainbow_spark", () -> new BasicParticleType(false));
    public static final RegistryObject<BasicParticleType> HAMON_AURA_RAINBOW = 
            PARTICLES.register("hamon_aura_rainbow", () -> new BasicParticleType(false));
    public static final RegistryObject<BasicParticleType> HAMON_BREATH_AURA_RAINBOW = 
            PARTICLES.register("hamon_breath_aura_rainbow", () -> new BasicParticleType(false));
}
