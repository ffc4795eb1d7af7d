/*
 * Area attack unlocked only when the ultimate-lifeform data's previous mode is HEAT. When it is
 * performed on the server, it hurts every living entity within 8 blocks of the user by 8. Each of
 * them also gets a 100-tick stun and 100 ticks of slowness at amplifier 4.
 */
package com.mideza.rotp_ul.action.pillarman;

import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.action.non_stand.NonStandAction;
import com.github.standobyte.jojo.action.non_stand.PillarmanAction;
import com.github.standobyte.jojo.init.ModStatusEffects;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.github.standobyte.jojo.power.impl.nonstand.type.pillarman.PillarmanData;
import com.github.standobyte.jojo.util.mc.MCUtil;
import com.mideza.rotp_ul.init.AddonPowers;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.world.World;

/**
 * Heat-mode attack: once the hold fires, traps (stun and slowness for 100 ticks) and hurts the
 * living entities within 8 blocks of the user.
 */
public class UltimateLifeformGiantCarthwheelPrison extends PillarmanAction {
    private static final float DAMAGE = 8F;

    public UltimateLifeformGiantCarthwheelPrison(NonStandAction.Builder builder) {
        super(builder);
    }

    @Override
    public boolean isUnlocked(INonStandPower power) {
        // A power with no ultimate-lifeform data counts as locked.
        return power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get())
                .map(data -> data.getPreviousMode() == PillarmanData.Mode.HEAT).orElse(false);
    }

    @Override
    protected void perform(World world, LivingEntity user, INonStandPower power, ActionTarget target) {
        if (!world.func_201670_d()) {
            // The predicate accepts every living entity in range, with no team or owner check
            // here.
            MCUtil.entitiesAround(LivingEntity.class, user, 8, false, entity -> true).forEach(entity -> {
                // A player user gives the damage type "player" and any other user gives "mob",
                // with the user as the source entity.
                entity.func_70097_a(new EntityDamageSource(user instanceof PlayerEntity ? "player" : "mob", user), DAMAGE);
                // The effects are applied whether or not the damage landed, because the hurt
                // result is not checked.
                entity.func_195064_c(new EffectInstance(ModStatusEffects.STUN.get(), 100));
                entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 100, 4));
            });
        }
    }
}
