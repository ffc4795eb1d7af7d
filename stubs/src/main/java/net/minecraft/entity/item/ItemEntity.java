// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.world.World;

public class ItemEntity extends Entity {
    private final ItemStack item;

    public ItemEntity(World world, double x, double y, double z, ItemStack item) {
        super(EntityType.ITEM, world);
        func_70107_b(x, y, z);
        this.item = item;
    }

    public ItemStack func_92059_d() { return item; }

    @Override
    protected void func_70088_a() {
    }

    /**
     * Save and load write and read nothing here, unlike Minecraft, which stores the item, age and
     * pickup delay.
     */
    @Override
    protected void func_70037_a(CompoundNBT nbt) {
    }

    @Override
    protected void func_213281_b(CompoundNBT nbt) {
    }

    /**
     * Returns null, where Minecraft builds a spawn packet.
     */
    @Override
    public IPacket<?> func_213297_N() { return null; }
}
