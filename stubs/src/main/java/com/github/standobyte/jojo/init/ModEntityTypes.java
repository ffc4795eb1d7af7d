// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.init;

import java.util.function.Supplier;

import com.github.standobyte.jojo.entity.HamonSendoOverdriveEntity;
import com.github.standobyte.jojo.entity.LeavesGliderEntity;
import com.github.standobyte.jojo.entity.damaging.projectile.PillarmanDivineSandstormEntity;
import com.google.common.base.Suppliers;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;

/**
 * Each entity type here is built by a memoized supplier on its first get(), while the host gets
 * its types as Forge registry objects filled in at registration.
 */
public class ModEntityTypes {
    public static final Supplier<EntityType<LeavesGliderEntity>> LEAVES_GLIDER = Suppliers.memoize(() -> EntityType.Builder
            .<LeavesGliderEntity>func_220322_a(LeavesGliderEntity::new, EntityClassification.MISC).func_220321_a(1.5F, 0.3F).func_206830_a("jojo:leaves_glider"));
    public static final Supplier<EntityType<PillarmanDivineSandstormEntity>> PILLARMAN_DIVINE_SANDSTORM = Suppliers.memoize(() -> EntityType.Builder
            .<PillarmanDivineSandstormEntity>func_220322_a(PillarmanDivineSandstormEntity::new, EntityClassification.MISC).func_220321_a(1, 1).func_206830_a("jojo:pillarman_divine_sandstorm"));
    // entities the stand-in never makes: their types exist to be compared with and looked up by
    public static final Supplier<EntityType<HamonSendoOverdriveEntity>> SENDO_HAMON_OVERDRIVE = Suppliers.memoize(() -> EntityType.Builder
            .<HamonSendoOverdriveEntity>func_220322_a(null, EntityClassification.MISC).func_220321_a(1, 1).func_206830_a("jojo:sendo_hamon_overdrive"));
    public static final Supplier<EntityType<Entity>> MOLOTOV = Suppliers.memoize(() -> EntityType.Builder
            .<Entity>func_220322_a(null, EntityClassification.MISC).func_220321_a(0.25F, 0.25F).func_206830_a("jojo:molotov"));
}
