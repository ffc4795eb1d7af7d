// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.capability.entity;

import com.github.standobyte.jojo.capability.entity.living.LivingWallClimbing;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.passive.TameableEntity;

public class LivingUtilCap {
    private int afterimages;
    private final LivingWallClimbing wallClimbing;

    public LivingUtilCap(LivingEntity entity) {
        wallClimbing = new LivingWallClimbing(entity);
    }

    public void hamonSpread(float damage) {}

    /**
     * In this stub lifeSpan is ignored and nothing lowers the count, so afterimages only grow.
     */
    public void addAfterimages(int count, int lifeSpan) {
        afterimages += count;
    }

    public int getAfterimages() {
        return afterimages;
    }

    public void startedHypnosisProcess(LivingEntity hypnotizer) {}

    public LivingWallClimbing getWallClimbing() {
        return wallClimbing;
    }

    public static HypnosisTargetCheck canBeHypnotized(LivingEntity target, LivingEntity hypnotizer) {
        if (target instanceof TameableEntity && ((TameableEntity) target).func_70902_q() == hypnotizer) return HypnosisTargetCheck.ALREADY_TAMED_BY_USER;
        return target instanceof MobEntity ? HypnosisTargetCheck.CORRECT : HypnosisTargetCheck.INVALID;
    }

    public enum HypnosisTargetCheck {
        CORRECT, INVALID, ALREADY_TAMED_BY_USER
    }
}
