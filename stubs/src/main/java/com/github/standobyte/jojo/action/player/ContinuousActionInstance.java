// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.action.player;

import com.github.standobyte.jojo.action.Action;
import com.github.standobyte.jojo.capability.entity.PlayerUtilCap;
import com.github.standobyte.jojo.power.IPower;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;

public abstract class ContinuousActionInstance<T extends Action<P>, P extends IPower<P, ?>> {
    protected final LivingEntity user;
    protected final PlayerUtilCap userCap;
    protected final P playerPower;
    protected final T action;
    private int tick;
    private boolean stopped;

    public ContinuousActionInstance(LivingEntity user, PlayerUtilCap userCap, P playerPower, T action) {
        this.user = user;
        this.userCap = userCap;
        this.playerPower = playerPower;
        this.action = action;
    }

    // Host (called by the power each tick): returns false once the instance has stopped.
    public boolean tick() {
        if (!stopped) {
            tick++;
            playerTick();
        }
        return !stopped;
    }

    public abstract void playerTick();

    public int getTick() {
        return tick;
    }

    public T getAction() {
        return action;
    }

    public void stopAction() {
        if (!stopped) {
            stopped = true;
            onStop();
        }
    }

    public void onStop() {}

    // Host: asked when the user is attacked; true cancels the hit.
    public boolean cancelIncomingDamage(DamageSource dmgSource, float dmgAmount) {
        return false;
    }

    public boolean updateTarget() {
        return false;
    }

    public float getWalkSpeed() {
        return 1;
    }
}
