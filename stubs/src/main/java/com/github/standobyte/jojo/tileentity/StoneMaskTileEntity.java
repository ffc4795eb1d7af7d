// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.tileentity;

import net.minecraft.block.BlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;

// keeps the mask placed as a block; blood activates it
public class StoneMaskTileEntity extends TileEntity {
    private ItemStack stack = ItemStack.field_190927_a;
    private boolean activated;

    public StoneMaskTileEntity(TileEntityType<?> type) {
        super(type);
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
        super.func_230337_a_(state, nbt);
        stack = ItemStack.func_199557_a(nbt.func_74775_l("Item"));
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT nbt) {
        super.func_189515_b(nbt);
        nbt.func_218657_a("Item", stack.func_77955_b(new CompoundNBT()));
        return nbt;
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
