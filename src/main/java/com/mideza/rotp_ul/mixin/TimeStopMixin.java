/*
 * Raises the maximum time-stop length for stand users whose non-stand power is ULTIMATE_LIFEFORM.
 * It rewrites getMaxTimeStopTicks' return with a value based on the vampire cap.
 */
package com.mideza.rotp_ul.mixin;

import com.github.standobyte.jojo.action.stand.TimeStop;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.github.standobyte.jojo.power.impl.stand.IStandPower;
import com.mideza.rotp_ul.init.AddonPowers;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = TimeStop.class, remap = false)
public abstract class TimeStopMixin {

    /**
     * The vampire time-stop cap shadowed from TimeStop, used as the base for the ULF value.
     */
    @Shadow(remap = false)
    @Final
    private int timeStopMaxTicksVampire;
    
    @Inject(method = "getMaxTimeStopTicks", at = @At("RETURN"), cancellable = true, remap = false)
    private void onGetMaxTimeStopTicks(IStandPower standPower, CallbackInfoReturnable<Integer> cir) {
        // When the user has no non-stand power, the first check fails and the original return
        // stands.
        if (INonStandPower.getNonStandPowerOptional(standPower.getUser()).isPresent() &&
        INonStandPower.getNonStandPowerOptional(standPower.getUser()).resolve().get().getType() == AddonPowers.ULTIMATE_LIFEFORM.get()) {
            // The result is a quarter more than the vampire cap, truncated by the int cast: 100
            // becomes 125, and 90 becomes 112.
            cir.setReturnValue(timeStopMaxTicksVampire + (int)(0.25 * timeStopMaxTicksVampire));
        }
        
    }
}
