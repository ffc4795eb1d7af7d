// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.action.non_stand;

import com.github.standobyte.jojo.util.mc.damage.DamageUtil;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.world.World;

public class PillarmanAbsorption extends PillarmanAction {

    public PillarmanAbsorption(NonStandAction.AbstractBuilder<?> builder) {
        super(builder);
        canBeUsedInStone = true;
    }

    // drains the target and heals the user by the damage dealt
    protected static boolean absorb(World world, LivingEntity user, LivingEntity target, float damage) {
        boolean hurt = DamageUtil.hurtThroughInvulTicks(target, new EntityDamageSource("pillarmanAbsorption", user), damage);
        if (hurt) user.func_70691_i(damage);
        return hurt;
    }
}
