// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.client.playeranim.anim;

import com.github.standobyte.jojo.client.playeranim.anim.interfaces.WindupAttackAnim;

import net.minecraft.entity.player.PlayerEntity;

public class ModPlayerAnimations {
    public static final Anim stoneForm = new Anim();
    public static final Anim playerBarrageAnim = new Anim();
    public static final Anim hamonBeat = new Anim();
    public static final Anim hamonBreath = new Anim();
    public static final Anim pillarManPunch = new Anim();
    public static final WindupAttackAnim bladeDash = new WindupAttackAnim();

    // No animation is played; the result tells whether one was.
    public static class Anim {
        public boolean setAnimEnabled(PlayerEntity player, boolean enabled) { return false; }
    }
}
