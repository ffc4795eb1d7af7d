/*
 * Registers one potion under rotp_ul that applies three vanilla effects together.
 */
package com.mideza.rotp_ul.init;

import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.potion.Potion;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class InitPotions {
    public static final DeferredRegister<Potion> POTIONS = DeferredRegister.create(ForgeRegistries.POTION_TYPES, "rotp_ul");

    /**
     * Durations are in ticks at 20 per second, so 600 gives 30 seconds and 120000 gives 100
     * minutes. Amplifiers count from zero, so 4 means level V and 2 means level III.
     */
    public static final RegistryObject<Potion> LIFE_ESSENCE = POTIONS.register("life_essence", 
            () -> new Potion(new EffectInstance(Effects.field_76428_l, 600, 4), 
                    new EffectInstance(Effects.field_76444_x, 600, 4), 
                    new EffectInstance(Effects.field_180152_w, 120000, 2)));
}
