// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.action.non_stand;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.EntityDamageSource;

public class HamonSunlightYellowOverdrive extends NonStandAction {

    public HamonSunlightYellowOverdrive(NonStandAction.AbstractBuilder<?> builder) {
        super(builder);
    }

    public static void doMeleeAttack(LivingEntity user, LivingEntity target) {
        if (user instanceof PlayerEntity) {
            ((PlayerEntity) user).func_71059_n(target);
        } else {
            target.func_70097_a(new EntityDamageSource("mob", user), (float) user.func_233637_b_(Attributes.field_233823_f_));
        }
    }
}
