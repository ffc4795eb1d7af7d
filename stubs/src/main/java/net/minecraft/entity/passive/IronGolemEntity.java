// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

public class IronGolemEntity extends MobEntity {
    public IronGolemEntity(EntityType<? extends IronGolemEntity> type, World world) {
        super(type, world);
    }
}
