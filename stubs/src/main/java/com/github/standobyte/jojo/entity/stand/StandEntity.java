// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.entity.stand;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

// (no stands are summoned in the stand-in; the addon only checks for them)
public abstract class StandEntity extends LivingEntity {

    protected StandEntity(EntityType<? extends StandEntity> type, World world) {
        super(type, world);
    }

    public abstract LivingEntity getUser();
}
