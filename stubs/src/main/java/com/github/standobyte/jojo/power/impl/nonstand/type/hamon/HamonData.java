// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.power.impl.nonstand.type.hamon;

import com.github.standobyte.jojo.power.impl.nonstand.TypeSpecificData;

public class HamonData extends TypeSpecificData {
    public static final float MAX_HAMON_STRENGTH_MULTIPLIER = 4;

    public float getHamonDamageMultiplier() {
        return 1;
    }
}
