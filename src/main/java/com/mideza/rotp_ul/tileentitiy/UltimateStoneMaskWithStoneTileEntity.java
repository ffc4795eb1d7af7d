/*
 * A tile entity that holds one mask stack, by default the with-stone mask, and saves and loads it
 * in block NBT under "Item". Loading replaces the stack only when a compound is stored there.
 */
package com.mideza.rotp_ul.tileentitiy;

import com.mideza.rotp_ul.init.InitItems;
import com.mideza.rotp_ul.init.InitTileEntities;

import net.minecraft.block.BlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;

public class UltimateStoneMaskWithStoneTileEntity extends TileEntity {
   protected ItemStack maskStack = new ItemStack(InitItems.UL_STONE_MASK_WITH_STONE.get());

   public UltimateStoneMaskWithStoneTileEntity(TileEntityType<?> tileEntityType) {
      super(tileEntityType);
   }

   public UltimateStoneMaskWithStoneTileEntity() {
      super(InitTileEntities.UL_STONE_MASK_WITHSTONE_TILEENTITY.get());
   }

   public void func_230337_a_(BlockState state, CompoundNBT compound) {
      super.func_230337_a_(state, compound);
      // 10 is the compound tag type
      if (compound.func_150297_b("Item", 10)) {
         this.maskStack = ItemStack.func_199557_a(compound.func_74775_l("Item"));
      }

   }

   public CompoundNBT func_189515_b(CompoundNBT compound) {
      super.func_189515_b(compound);
      // The stack goes into a fresh nested compound, which is the shape the read side checks for.
      compound.func_218657_a("Item", this.maskStack.func_77955_b(new CompoundNBT()));
      return compound;
   }

   public void setStack(ItemStack stack) {
      // This stores the given stack itself, not a copy.
      this.maskStack = stack;
   }

   public ItemStack getStack() {
      // A copy is returned, so callers cannot change the stored stack through it.
      return this.maskStack.func_77946_l();
   }
}
