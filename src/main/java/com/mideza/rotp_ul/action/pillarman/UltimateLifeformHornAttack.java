/*
 * Horn strike that is always unlocked and needs an entity target. On the server it reuses the
 * heavy punch's punchPerform with the punch sound at pitch 1.25 and a fixed 8 damage, so only
 * living targets are hurt and knocked back.
 */
package com.mideza.rotp_ul.action.pillarman;

import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.action.non_stand.NonStandAction;
import com.github.standobyte.jojo.action.non_stand.PillarmanAction;
import com.github.standobyte.jojo.init.ModSounds;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

/**
 * Horn strike on the targeted entity. The builder lets it ignore the stun of stone form.
 */
public class UltimateLifeformHornAttack extends PillarmanAction {
    /**
     * This is a fixed constant, unlike the heavy punch, which reads its damage from the builder.
     */
    private static final float DAMAGE = 8F;

    public UltimateLifeformHornAttack(NonStandAction.Builder builder) {
        super(builder);
    }

    @Override
    public boolean isUnlocked(INonStandPower power) {
        return true;
    }

    @Override
    public TargetRequirement getTargetRequirement() {
        return TargetRequirement.ENTITY;
    }

    @Override
    protected void perform(World world, LivingEntity user, INonStandPower power, ActionTarget target) {
        if (!world.func_201670_d()) {
            // The sound is the same as the punch's, pitched up from 1.0 to 1.25 to set the horn
            // apart.
            UltimateLifeformHeavyPunch.punchPerform(world, user, power, target, ModSounds.PILLAR_MAN_PUNCH.get(), 1.0F, 1.25F, DAMAGE);
        }
    }
}
