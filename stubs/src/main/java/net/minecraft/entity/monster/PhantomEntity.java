// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.entity.monster;

import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

// Flies: no gravity. Undead.
public class PhantomEntity extends MobEntity {
    public PhantomEntity(EntityType<? extends PhantomEntity> type, World world) {
        super(type, world);
        func_189654_d(true);
    }

    @Override
    public CreatureAttribute func_70668_bt() { return CreatureAttribute.field_223223_b_; }
}
