// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.tileentity;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;

public abstract class TileEntity {
    private final TileEntityType<?> type;

    public TileEntity(TileEntityType<?> type) { this.type = type; }

    public void func_230337_a_(BlockState state, CompoundNBT nbt) {}

    public CompoundNBT func_189515_b(CompoundNBT nbt) { return nbt; }
}
