// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class SnowballEntity extends ThrowableEntity {
    public SnowballEntity(EntityType<? extends SnowballEntity> type, World world) {
        super(type, world);
    }
}
