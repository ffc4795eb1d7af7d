// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.advancements;

import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;

public class ModCriteriaTriggers {
    public static final Supplier<Trigger> STONE_MASK_DESTROYED = Trigger::new;
    public static final Supplier<Trigger> VAMPIRE_HAMON_DAMAGE_SCARF = Trigger::new;

    // advancements are not tracked in the stand-in
    public static class Trigger {
        public void trigger(ServerPlayerEntity player, Object... conditions) {}
    }
}
