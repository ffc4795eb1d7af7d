// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.potion;

import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;

public class StatusEffect extends Effect {

    public StatusEffect(EffectType type, int liquidColor) {
        super(type, liquidColor);
    }
}
