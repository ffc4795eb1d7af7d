/*
 * Registers four status effects under rotp_ul, three of which carry one additive attribute
 * modifier each, set when the effect is built. afterEffectsRegister then hands all four to the
 * JoJo mod so it tracks them. That method calls get() on each RegistryObject, so it must run only
 * after the effect registry event has filled them. Calling it earlier fails.
 */
package com.mideza.rotp_ul.init;

import com.github.standobyte.jojo.init.ModStatusEffects;
import com.mideza.rotp_ul.potion.UltimateArmorEffect;
import com.mideza.rotp_ul.potion.UltimateFireArmorEffect;
import com.mideza.rotp_ul.potion.UltimateHamonSpreadEffect;
import com.mideza.rotp_ul.potion.UltimateLifeformHealthBoostEffect;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "rotp_ul", bus = Mod.EventBusSubscriber.Bus.MOD)
public class InitEffects {
    public static final DeferredRegister<Effect> EFFECTS = DeferredRegister.create(ForgeRegistries.POTIONS, "rotp_ul");
    
    /**
     * Harmful effect. The colour value is passed to the constructor unchanged.
     */
    public static final RegistryObject<UltimateHamonSpreadEffect> ULTIMATE_HAMON_SPREAD = EFFECTS.register("hamon_spread",
            () -> new UltimateHamonSpreadEffect(EffectType.HARMFUL, 16761098));
    
    /**
     * While active, this adds 20 to the given attribute through the ADDITION operation, under the
     * UUID string shown.
     */
    public static final RegistryObject<Effect> ULTIMATE_ARMOR_EFFECT = EFFECTS.register("ulifeform_armor",
            () -> new UltimateArmorEffect(EffectType.BENEFICIAL, 0x404040).func_220304_a(Attributes.field_233826_i_, "9c42653d-2464-4a46-9f6c-47cd90af33f8", 20D, AttributeModifier.Operation.ADDITION));
    
    /**
     * Modifies the same attribute as the armor effect but adds 11 instead of 20.
     */
    public static final RegistryObject<Effect> ULTIMATE_FIRE_ARMOR_EFFECT = EFFECTS.register("ulifeform_fire_armor",
            () -> new UltimateFireArmorEffect(EffectType.BENEFICIAL, 0x404040).func_220304_a(Attributes.field_233826_i_, "9c42653d-2464-4a46-9f6c-47cd90af33f8", 11D, AttributeModifier.Operation.ADDITION));
    
    /**
     * Adds 4 to a different attribute, under a UUID string of its own.
     */
    public static final RegistryObject<Effect> ULTIMATE_HEALTH_BOOST_EFFECT = EFFECTS.register("ulifeform_health_boost",
            () -> new UltimateLifeformHealthBoostEffect(EffectType.BENEFICIAL, 0x404040).func_220304_a(Attributes.field_233818_a_, "30a870b9-aac4-4bc7-bc6e-a82a6f49926c", 4D, AttributeModifier.Operation.ADDITION));
    
    /**
     * Passes all four effects in one call. Any effect added to this class must also be added here
     * to be tracked.
     */
    public static void afterEffectsRegister() {
        ModStatusEffects.setEffectAsTracked(ULTIMATE_ARMOR_EFFECT.get(), ULTIMATE_FIRE_ARMOR_EFFECT.get(), ULTIMATE_HEALTH_BOOST_EFFECT.get(), ULTIMATE_HAMON_SPREAD.get());
    }
}
