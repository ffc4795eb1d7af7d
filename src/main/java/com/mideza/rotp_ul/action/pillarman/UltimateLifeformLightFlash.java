/*
 * Flash unlocked only when the ultimate-lifeform data's previous mode is LIGHT. On the server it
 * gives 100 ticks of blindness at amplifier 0 to the living entities within 16 blocks that pass
 * the check against the user and face the user's eyes. The decoy subclass runs this same perform
 * first.
 */
package com.mideza.rotp_ul.action.pillarman;

import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.action.non_stand.NonStandAction;
import com.github.standobyte.jojo.action.non_stand.PillarmanAction;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.github.standobyte.jojo.power.impl.nonstand.type.pillarman.PillarmanData;
import com.github.standobyte.jojo.util.mc.MCUtil;
import com.mideza.rotp_ul.init.AddonPowers;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

/**
 * Light-mode flash: blinds the living entities within 16 blocks that look toward the user.
 */
public class UltimateLifeformLightFlash extends PillarmanAction {

    public UltimateLifeformLightFlash(NonStandAction.Builder builder) {
        super(builder);
    }

    @Override
    public boolean isUnlocked(INonStandPower power) {
        // A power with no ultimate-lifeform data counts as locked.
        return power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get())
                .map(data -> data.getPreviousMode() == PillarmanData.Mode.LIGHT).orElse(false);
    }

    @Override
    protected void perform(World world, LivingEntity user, INonStandPower power, ActionTarget target) {
        // Blindness is applied only on the server.
        if (!world.func_201670_d()) {
            // Both look vectors are unit length, so the dot product is the cosine of the angle: an
            // entity staring at the user gives 1 and is blinded, while one turned 90 degrees away
            // gives 0 and is skipped.
            Vector3d userEyes = user.func_174824_e(1.0F);
            // facing: the angle between the entity's look and the direction to the user is under 60 degrees
            MCUtil.entitiesAround(LivingEntity.class, user, 16, false, entity -> entity.func_213336_c(user)
                    && entity.func_70040_Z().func_72430_b(userEyes.func_178788_d(entity.func_174824_e(1.0F)).func_72432_b()) > 0.5)
            .forEach(entity -> entity.func_195064_c(new EffectInstance(Effects.field_76440_q, 100, 0)));
        }
    }
}
