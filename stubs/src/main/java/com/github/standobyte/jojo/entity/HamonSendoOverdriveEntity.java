// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

// the host's hamon wave sent through a block (the addon only looks for existing ones)
public abstract class HamonSendoOverdriveEntity extends Entity {
    private BlockPos targetedBlockPos;
    private Direction targetedFace;

    protected HamonSendoOverdriveEntity(EntityType<? extends HamonSendoOverdriveEntity> type, World world) {
        super(type, world);
    }

    public BlockPos getTargetedBlockPos() {
        return targetedBlockPos;
    }

    public Direction getTargetedFace() {
        return targetedFace;
    }
}
