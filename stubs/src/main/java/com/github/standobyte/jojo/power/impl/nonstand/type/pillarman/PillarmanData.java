// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.power.impl.nonstand.type.pillarman;

import com.github.standobyte.jojo.power.impl.nonstand.TypeSpecificData;

public class PillarmanData extends TypeSpecificData {
    private Mode mode = Mode.NONE;
    private boolean stoneForm;

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public boolean isStoneFormEnabled() {
        return stoneForm;
    }

    public enum Mode {
        NONE, WIND, HEAT, LIGHT
    }
}
