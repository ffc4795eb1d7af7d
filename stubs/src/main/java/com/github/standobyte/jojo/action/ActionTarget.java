// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.action;

import net.minecraft.entity.Entity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;

public class ActionTarget {
    public static final ActionTarget EMPTY = new ActionTarget(TargetType.EMPTY, null, null, null);
    private final TargetType type;
    private final Entity entity;
    private final BlockPos blockPos;
    private final Direction face;

    private ActionTarget(TargetType type, Entity entity, BlockPos blockPos, Direction face) {
        this.type = type;
        this.entity = entity;
        this.blockPos = blockPos;
        this.face = face;
    }

    public ActionTarget(Entity entity) {
        this(TargetType.ENTITY, entity, null, null);
    }

    public ActionTarget(BlockPos blockPos, Direction face) {
        this(TargetType.BLOCK, null, blockPos, face);
    }

    public static ActionTarget fromRayTraceResult(RayTraceResult result) {
        if (result instanceof EntityRayTraceResult) {
            return new ActionTarget(((EntityRayTraceResult) result).func_216348_a());
        }
        if (result instanceof BlockRayTraceResult && result.func_216346_c() != RayTraceResult.Type.MISS) {
            BlockRayTraceResult blockResult = (BlockRayTraceResult) result;
            return new ActionTarget(blockResult.func_216350_a(), blockResult.func_216354_b());
        }
        return EMPTY;
    }

    public TargetType getType() {
        return type;
    }

    public Entity getEntity() {
        return entity;
    }

    public BlockPos getBlockPos() {
        return blockPos;
    }

    public Direction getFace() {
        return face;
    }

    public enum TargetType {
        EMPTY, BLOCK, ENTITY
    }
}
