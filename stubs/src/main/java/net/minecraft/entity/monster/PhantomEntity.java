// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

// Flies: no gravity.
public class PhantomEntity extends MobEntity {
    public PhantomEntity(EntityType<? extends PhantomEntity> type, World world) {
        super(type, world);
        func_189654_d(true);
    }
}
