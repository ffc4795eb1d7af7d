// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.capability.entity;

import net.minecraft.entity.player.PlayerEntity;

public class PlayerUtilCap {

    private boolean doubleShiftPress;

    public PlayerUtilCap(PlayerEntity player) {}

    // Host: records that shift was pressed twice in a row (true) or let go (false).
    public void setDoubleShiftPress(boolean pressed) {
        doubleShiftPress = pressed;
    }

    public boolean getDoubleShiftPress() {
        return doubleShiftPress;
    }
}
