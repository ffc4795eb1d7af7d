// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.action.non_stand;

import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;

public class PillarmanBladeBarrage extends PillarmanAction {

    public PillarmanBladeBarrage(NonStandAction.AbstractBuilder<?> builder) {
        super(builder);
    }

    // a barrage: held until released
    @Override
    public int getHoldDurationMax(INonStandPower power) {
        return Integer.MAX_VALUE;
    }
}
