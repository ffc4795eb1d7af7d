/*
 * A stone mask tile entity that reuses the inherited stone mask behaviour, preset to this mod's
 * no-stone mask item.
 */
package com.mideza.rotp_ul.tileentitiy;

import com.github.standobyte.jojo.tileentity.StoneMaskTileEntity;
import com.mideza.rotp_ul.init.InitItems;
import com.mideza.rotp_ul.init.InitTileEntities;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityType;

public class UltimateStoneMaskNoStoneTileEntity extends StoneMaskTileEntity {
   protected ItemStack maskStack = new ItemStack(InitItems.UL_STONE_MASK_NOSTONE.get());

   public UltimateStoneMaskNoStoneTileEntity() {
      super(InitTileEntities.UL_STONE_MASK_NOSTONE_TILEENTITY.get());
      // Field initializers run after super(...) returns, so maskStack already exists when it is
      // handed to the inherited setStack.
      setStack(maskStack);
   }

   protected UltimateStoneMaskNoStoneTileEntity(TileEntityType<?> tileEntityType) {
      super(tileEntityType);
      setStack(maskStack);
   }
}
