// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class EggEntity extends ThrowableEntity {
    public EggEntity(EntityType<? extends EggEntity> type, World world) {
        super(type, world);
    }
}
