// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.potion;

import net.minecraft.entity.LivingEntity;

public interface IApplicableEffect {

    boolean isApplicable(LivingEntity entity);
}
