// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.power.impl.nonstand.type.pillarman;

import com.github.standobyte.jojo.action.non_stand.NonStandAction;
import com.github.standobyte.jojo.power.impl.nonstand.type.NonStandPowerType;

public class PillarmanPowerType extends NonStandPowerType<PillarmanData> {

    public PillarmanPowerType() {
        super(new NonStandAction[0], new NonStandAction[0], null, PillarmanData::new);
    }

    // a pillar man may become something else (e.g. through a stone mask)
    @Override
    public boolean isReplaceableWith(NonStandPowerType<?> newType) {
        return true;
    }
}
