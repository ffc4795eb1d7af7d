// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.init;

import java.util.function.Supplier;

import com.google.common.base.Suppliers;

import net.minecraft.particles.BasicParticleType;

public class ModParticles {
    public static final Supplier<BasicParticleType> HAMON_AURA_BLUE = Suppliers.memoize(() -> new BasicParticleType(false));
    public static final Supplier<BasicParticleType> HAMON_SPARK = Suppliers.memoize(() -> new BasicParticleType(false));
    public static final Supplier<BasicParticleType> LIGHT_SPARK = Suppliers.memoize(() -> new BasicParticleType(false));
}
