package com.mideza.rotp_ul.action.pillarman;

import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.action.non_stand.NonStandAction;
import com.github.standobyte.jojo.action.non_stand.PillarmanAction;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.github.standobyte.jojo.power.impl.nonstand.type.pillarman.PillarmanData;
import com.github.standobyte.jojo.util.mod.JojoModUtil;
import com.mideza.rotp_ul.init.AddonPowers;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

/**
 * Heat-mode finisher: an explosion at the user once the hold fires.
 */
public class UltimateLifeformSelfDetonation extends PillarmanAction {

    public UltimateLifeformSelfDetonation(NonStandAction.Builder builder) {
        super(builder);
    }

    @Override
    public boolean isUnlocked(INonStandPower power) {
        return power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get())
                .map(data -> data.getPreviousMode() == PillarmanData.Mode.HEAT).orElse(false);
    }

    @Override
    protected void perform(World world, LivingEntity user, INonStandPower power, ActionTarget target) {
        if (!world.func_201670_d()) {
            // No source entity, so the user is among the affected entities and
            // GameplayEventHandler.onExplosion can launch it into the sky.
            world.func_217385_a(null, user.func_226277_ct_(), user.func_226278_cu_(), user.func_226281_cx_(), 4.0F,
                    JojoModUtil.breakingBlocksEnabled(world) ? Explosion.Mode.BREAK : Explosion.Mode.NONE);
        }
    }
}
