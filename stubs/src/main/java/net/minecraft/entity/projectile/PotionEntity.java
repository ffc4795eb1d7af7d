// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class PotionEntity extends ThrowableEntity {
    private ItemStack item = ItemStack.field_190927_a;

    public PotionEntity(EntityType<? extends PotionEntity> type, World world) {
        super(type, world);
    }

    // Host: the thrown potion item.
    public void func_213884_b(ItemStack item) { this.item = item; }

    public ItemStack func_184543_l() { return item; }
}
