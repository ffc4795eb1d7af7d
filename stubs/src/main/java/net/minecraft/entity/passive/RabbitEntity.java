// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.entity.passive;

import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class RabbitEntity extends AgeableEntity {
    public RabbitEntity(EntityType<? extends RabbitEntity> type, World world) {
        super(type, world);
    }
}
