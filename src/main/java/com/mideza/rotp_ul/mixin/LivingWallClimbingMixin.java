package com.mideza.rotp_ul.mixin;

import com.github.standobyte.jojo.capability.entity.living.LivingWallClimbing;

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
     * Every call returns 2.0, regardless of the user or the shadowed wallClimbSpeed, which is
     * never read.
     */
    @Inject(method = "getWallClimbSpeed", at = @At("RETURN"), cancellable = true, remap = false)
    private void ulfWallClimbSpeed(CallbackInfoReturnable<Float> cir) {
        cir.setReturnValue(2.0F);
    }
}
