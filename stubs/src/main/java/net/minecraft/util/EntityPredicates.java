// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.util;

import java.util.function.Predicate;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;

public class EntityPredicates {
    public static final Predicate<Entity> field_94557_a = Entity::func_70089_S;
    public static final Predicate<Entity> field_180132_d = e -> !e.func_175149_v();
    public static final Predicate<Entity> field_212545_b = e -> !(e instanceof PlayerEntity && (e.func_175149_v() || ((PlayerEntity) e).func_184812_l_()));
}
