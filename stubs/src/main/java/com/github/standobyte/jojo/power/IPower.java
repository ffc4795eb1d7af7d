// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.power;

import com.github.standobyte.jojo.action.Action;
import com.github.standobyte.jojo.action.player.ContinuousActionInstance;

import net.minecraft.entity.LivingEntity;

public interface IPower<P extends IPower<P, T>, T> {

    LivingEntity getUser();

    Action<P> getHeldAction();

    Action<P> getHeldAction(boolean checkRequirements);

    void stopHeldAction(boolean fire);

    void setCooldownTimer(Action<?> action, int ticks);

    void setContinuousAction(ContinuousActionInstance<?, P> instance);
}
