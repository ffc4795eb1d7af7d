/*
 * Overrides the wall-climbing speed reported by LivingWallClimbing for entities with the
 * ULTIMATE_LIFEFORM non-stand power, by rewriting the value at the method's return.
 */
package com.mideza.rotp_ul.mixin;

import com.github.standobyte.jojo.capability.entity.living.LivingWallClimbing;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.mideza.rotp_ul.init.AddonPowers;

import net.minecraft.entity.LivingEntity;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = LivingWallClimbing.class, remap = false)
public class LivingWallClimbingMixin {
    @Shadow(remap = false)
    private float wallClimbSpeed;
    /**
     * The living entity this climbing data belongs to; its non-stand power decides whether the
     * override applies.
     */
    @Shadow(remap = false) @Final
    private LivingEntity entity;

    /**
     * Returns 2.0 for users whose non-stand power is ULTIMATE_LIFEFORM. Everyone else keeps the
     * original return.
     */
    @Inject(method = "getWallClimbSpeed", at = @At("RETURN"), cancellable = true, remap = false)
    private void ulfWallClimbSpeed(CallbackInfoReturnable<Float> cir) {
        // An entity without a non-stand power yields an empty optional, which falls through to
        // false and keeps the original speed.
        if (INonStandPower.getNonStandPowerOptional(entity).map(power -> power.getType() == AddonPowers.ULTIMATE_LIFEFORM.get()).orElse(false)) {
            cir.setReturnValue(2.0F);
        }
    }
}
