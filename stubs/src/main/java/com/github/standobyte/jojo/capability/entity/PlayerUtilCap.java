// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.capability.entity;

import net.minecraft.entity.player.PlayerEntity;

public class PlayerUtilCap {

    public PlayerUtilCap(PlayerEntity player) {}

    // (no key input in the stand-in)
    public boolean getDoubleShiftPress() {
        return false;
    }
}
