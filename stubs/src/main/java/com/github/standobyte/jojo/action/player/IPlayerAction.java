// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.action.player;

import com.github.standobyte.jojo.capability.entity.PlayerUtilCap;
import com.github.standobyte.jojo.capability.entity.PlayerUtilCapProvider;
import com.github.standobyte.jojo.power.IPower;

import net.minecraft.entity.LivingEntity;

public interface IPlayerAction<T extends ContinuousActionInstance<?, P>, P extends IPower<P, ?>> {

    T createContinuousActionInstance(LivingEntity user, PlayerUtilCap userCap, P power);

    default void setPlayerAction(LivingEntity user, P power) {
        power.setContinuousAction(createContinuousActionInstance(user, user.getCapability(PlayerUtilCapProvider.CAPABILITY).orElse(null), power));
    }
}
