/*
 * Adds a final step to the stun effect's per-tick application that sets the affected entity's
 * horizontal velocity to zero.
 */
package com.mideza.rotp_ul.mixin;

import com.github.standobyte.jojo.potion.StunEffect;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effects;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = StunEffect.class, remap = true)
public class StunEffectMixin {

    // Cancels horizontal motion; keeps levitation lift if present, otherwise the current vertical motion
    @Inject(method="applyEffectTick", at=@At("TAIL"), remap=true)
    public void stopHorizontalMotion(LivingEntity entity, int amplifier, CallbackInfo ci) {
        // Running at TAIL makes this the last velocity write in the method. Under levitation,
        // vertical speed moves a fifth of the way toward 0.05 × (amplifier + 1): amplifier 0 with
        // a current speed of 0 gives 0.01.
        entity.func_213293_j(0, (entity.func_70644_a(Effects.field_188424_y) ? ((0.05D * (entity.func_70660_b(Effects.field_188424_y).func_76458_c() + 1)) - entity.func_213322_ci().field_72448_b) * 0.2D : entity.func_213322_ci().field_72448_b), 0);
    }
    
}
