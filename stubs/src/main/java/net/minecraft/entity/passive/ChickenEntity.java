// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.entity.passive;

import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class ChickenEntity extends AgeableEntity {
    public ChickenEntity(EntityType<? extends ChickenEntity> type, World world) {
        super(type, world);
    }
}
