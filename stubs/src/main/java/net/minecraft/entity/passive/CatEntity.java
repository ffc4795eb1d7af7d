// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class CatEntity extends TameableEntity {
    public CatEntity(EntityType<? extends CatEntity> type, World world) {
        super(type, world);
    }

    public void func_213420_ej() {
    }
}
