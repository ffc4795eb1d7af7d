// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class AgeableEntity extends MobEntity {
    protected AgeableEntity(EntityType<? extends AgeableEntity> type, World world) {
        super(type, world);
    }
}
