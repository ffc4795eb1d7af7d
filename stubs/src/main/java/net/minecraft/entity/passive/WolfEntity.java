// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class WolfEntity extends TameableEntity {
    public WolfEntity(EntityType<? extends WolfEntity> type, World world) {
        super(type, world);
    }
}
