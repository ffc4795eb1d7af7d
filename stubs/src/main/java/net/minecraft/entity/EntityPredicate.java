// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.entity;

import javax.annotation.Nullable;
import net.minecraft.entity.player.PlayerEntity;

public class EntityPredicate {
    public static final EntityPredicate field_221016_a = new EntityPredicate();

    // A living, non-spectator, non-creative target that the attacker may attack and is not allied with.
    public boolean func_221015_a(@Nullable LivingEntity attacker, LivingEntity target) {
        if (attacker == target || !target.func_70089_S() || target.func_175149_v()) return false;
        if (target instanceof PlayerEntity && ((PlayerEntity) target).func_184812_l_()) return false;
        return attacker == null || attacker.func_213336_c(target) && !attacker.func_184191_r(target);
    }
}
