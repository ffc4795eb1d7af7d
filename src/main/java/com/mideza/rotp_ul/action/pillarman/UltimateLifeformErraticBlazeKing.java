/*
 * Runs a heat-mode held flame attack, unlocked only when the previous mode is HEAT. On each held
 * tick with requirements met, where world.func_201670_d() is false, every LivingEntity within 5
 * blocks in front of the user gets func_241209_g_(100) and 3 damage. A sound plays every 10 held
 * ticks.
 */
package com.mideza.rotp_ul.action.pillarman;

import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.init.ModSounds;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.github.standobyte.jojo.power.impl.nonstand.type.pillarman.PillarmanData;
import com.github.standobyte.jojo.util.mc.MCUtil;
import com.mideza.rotp_ul.action.UltimateLifeformAction;
import com.mideza.rotp_ul.init.AddonPowers;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

/**
 * Heat-mode held attack: sets on fire and hurts the living entities within 5 blocks in front of
 * the user.
 */
public class UltimateLifeformErraticBlazeKing extends UltimateLifeformAction {

    public UltimateLifeformErraticBlazeKing(UltimateLifeformAction.Builder builder) {
        super(builder.holdType().setDamage(3F));
    }

    @Override
    public boolean isUnlocked(INonStandPower power) {
        return power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get())
                .map(data -> data.getPreviousMode() == PillarmanData.Mode.HEAT).orElse(false);
    }

    @Override
    protected void holdTick(World world, LivingEntity user, INonStandPower power, int ticksHeld, ActionTarget target, boolean requirementsFulfilled) {
        // The front test compares the user's look with the unit offset to the entity. Straight
        // ahead gives 1 and passes, 90 degrees to the side gives 0 and fails, and the 0.5 cutoff
        // marks the 60 degree edge.
        if (requirementsFulfilled && !world.func_201670_d()) {
            // in front: within 60 degrees of the user's look
            MCUtil.entitiesAround(LivingEntity.class, user, 5, false, entity ->
                    user.func_70040_Z().func_72430_b(entity.func_213303_ch().func_178788_d(user.func_213303_ch()).func_72432_b()) > 0.5)
            .forEach(entity -> {
                entity.func_241209_g_(100);
                // A plain hurt keeps the invulnerability ticks, so the damage lands about twice a second.
                entity.func_70097_a(new EntityDamageSource(user instanceof PlayerEntity ? "player" : "mob", user), getDamage());
            });
            // Whenever ticksHeld is a multiple of 10, such as 10, 20 or 30, the sound plays at
            // half volume: twice a second at 20 ticks a second.
            if (ticksHeld % 10 == 0) {
                world.func_184148_a(null, user.func_226277_ct_(), user.func_226278_cu_(), user.func_226281_cx_(),
                        ModSounds.MAGICIANS_RED_FIRE_BLAST.get(), SoundCategory.AMBIENT, 0.5F, 1.0F);
            }
        }
    }
}
