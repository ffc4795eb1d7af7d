// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.client.playeranim.anim.interfaces;

import net.minecraft.entity.player.PlayerEntity;

public class WindupAttackAnim {
    public boolean setWindupAnim(PlayerEntity player) { return false; }

    public void setAttackAnim(PlayerEntity player) {}

    public void stopAnim(PlayerEntity player) {}
}
