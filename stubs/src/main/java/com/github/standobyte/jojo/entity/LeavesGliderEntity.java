// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.entity;

import com.github.standobyte.jojo.init.ModEntityTypes;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.world.World;

// a glider made of leaves, carrying hamon energy
public class LeavesGliderEntity extends Entity {
    private float energy;

    public LeavesGliderEntity(World world) {
        this(ModEntityTypes.LEAVES_GLIDER.get(), world);
    }

    public LeavesGliderEntity(EntityType<? extends LeavesGliderEntity> type, World world) {
        super(type, world);
    }

    public void setLeavesBlock(BlockState leavesBlock) {}

    public void setEnergy(float energy) {
        this.energy = energy;
    }

    public float getEnergy() {
        return energy;
    }

    @Override
    protected void func_70088_a() {}

    @Override
    protected void func_70037_a(CompoundNBT nbt) {}

    @Override
    protected void func_213281_b(CompoundNBT nbt) {}

    @Override
    public IPacket<?> func_213297_N() {
        return null;
    }
}
