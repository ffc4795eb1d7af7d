// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.init;

import java.util.function.Supplier;

import com.github.standobyte.jojo.potion.HypnosisEffect;
import com.github.standobyte.jojo.potion.StatusEffect;
import com.github.standobyte.jojo.potion.StunEffect;
import com.google.common.base.Suppliers;

import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;

public class ModStatusEffects {
    public static final Supplier<StunEffect> STUN = Suppliers.memoize(() -> new StunEffect(EffectType.HARMFUL, 0xFFD900));
    public static final Supplier<HypnosisEffect> HYPNOSIS = Suppliers.memoize(() -> new HypnosisEffect(EffectType.NEUTRAL, 0xDD77DD));
    public static final Supplier<StatusEffect> FREEZE = Suppliers.memoize(() -> new StatusEffect(EffectType.HARMFUL, 0xD6D6FF));
    public static final Supplier<StatusEffect> VAMPIRE_SUN_BURN = Suppliers.memoize(() -> new StatusEffect(EffectType.HARMFUL, 0xFFD800));

    // (effects synced to tracking players: nothing to sync in the stand-in)
    public static void setEffectAsTracked(Effect... effects) {}
}
