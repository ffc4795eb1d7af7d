/*
 * Raises hamon damage by half when the attacking player carries a SUN_ESSENCE item. The injection
 * intercepts the four-argument dealHamonDamage and forwards to the five-argument overload through
 * a shadow declaration, so every call made through the shorter form passes through the multiplier.
 */
package com.mideza.rotp_ul.mixin;

import com.github.standobyte.jojo.util.mc.damage.DamageUtil;
import com.mideza.rotp_ul.init.InitItems;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = DamageUtil.class, remap = false)
public abstract class DamageUtilMixin {

    /**
     * The placeholder body never runs, because Mixin binds this declaration to DamageUtil's own
     * five-argument method, which the injection calls.
     */
    @Shadow
    public static boolean dealHamonDamage(Entity target, float amount, @Nullable Entity srcDirect, @Nullable Entity srcIndirect, @Nullable Consumer<DamageUtil.HamonAttackProperties> attackProperties) {
        return true;
    }


    /**
     * Runs in place of the four-argument dealHamonDamage: it is cancelled at its head and its
     * result is that of the five-argument call below, with attack properties null.
     */
    @Inject(method = "dealHamonDamage(Lnet/minecraft/entity/Entity;FLnet/minecraft/entity/Entity;Lnet/minecraft/entity/Entity;)Z", at=@At("HEAD"), cancellable = true, remap = false)
    private static void rotp_ul$ChangeHamonDamageSunEssence(Entity target, float amount, Entity srcDirect, Entity srcIndirect, CallbackInfoReturnable<Boolean> cir){
        PlayerEntity srcPlayer = null;
        // The direct source is checked first, so a direct player attacker wins over an indirect
        // one. If neither source is a player, the multiplier stays 1.
        if (srcDirect instanceof PlayerEntity) {
            srcPlayer = (PlayerEntity) srcDirect;
        }
        else if (srcIndirect instanceof PlayerEntity) {
            srcPlayer =  (PlayerEntity) srcIndirect;
        }
        // Any SUN_ESSENCE stack in the inventory multiplies the amount by 1.5, so 4.0 becomes 6.0.
        amount *= (srcPlayer != null ? (srcPlayer.field_71071_by.func_70431_c(new ItemStack(InitItems.SUN_ESSENCE.get())) ? 1.5F : 1F) : 1);
        cir.setReturnValue(dealHamonDamage(target, amount, srcDirect, srcIndirect, null));

    }

}
