// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.tileentity;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;

// keeps the mask placed as a block; blood activates it
public class StoneMaskTileEntity extends TileEntity {
    private ItemStack stack = ItemStack.field_190927_a;
    private boolean activated;

    public StoneMaskTileEntity(TileEntityType<?> type) {
        super(type);
    }

    public ItemStack getStack() {
        return stack.func_77946_l();
    }

    public void setStack(ItemStack stack) {
        this.stack = stack;
    }

    public void activate() {
        activated = true;
    }

    public boolean isActivated() {
        return activated;
    }
}
