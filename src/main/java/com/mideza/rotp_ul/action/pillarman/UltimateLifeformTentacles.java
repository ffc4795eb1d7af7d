/*
 * Spawns a fan of eight tentacle projectiles around the user when the action is performed.
 * Creation happens only on the server: `perform` computes one pair of rotation offsets and passes
 * them to `addTentacle` for every tentacle, so the tentacles differ only in their X/Y offsets and
 * their side flag. `addTentacle` builds each projectile, sets its lifespan and side, and adds it
 * to the world.
 */
package com.mideza.rotp_ul.action.pillarman;

import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.action.non_stand.NonStandAction;
import com.github.standobyte.jojo.action.non_stand.PillarmanRibsBlades;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.github.standobyte.jojo.util.general.MathUtil;
import com.mideza.rotp_ul.entity.projectile.SquidTentacleProjectileEntity;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector2f;
import net.minecraft.world.World;

public class UltimateLifeformTentacles extends PillarmanRibsBlades {
    
    public UltimateLifeformTentacles(NonStandAction.Builder builder) {
        super(builder);
        // Sets the `stage` field inherited from `PillarmanRibsBlades` to -1 for this action.
        this.stage = -1;
    }
    
    @Override
    public boolean isUnlocked(INonStandPower power) {
        // Reports the action as unlocked for every power, whatever its state.
        return true;
    }
    
    @Override
    protected void perform(World world, LivingEntity user, INonStandPower power, ActionTarget target) 
    {
        // Entities are spawned only when the world is not client-side; clients see them once the
        // server adds them.
        if (!world.func_201670_d()) {
            // Computed once and shared by all eight tentacles, so they all get the same rotation
            // deltas.
            Vector2f rotOffsets = MathUtil.xRotYRotOffsets(2 * Math.PI, 10);
            // The first four use negative X offsets (-0.18, -0.22, -0.22, -0.18) with `isRight`
            // true, and Y offsets stepping from -0.4 down to -1. The last four mirror them with
            // positive X and `isRight` false.
            addTentacle(world, power, user, rotOffsets.field_189982_i, rotOffsets.field_189983_j, -0.18, -0.4, true);
            addTentacle(world, power, user, rotOffsets.field_189982_i, rotOffsets.field_189983_j, -0.22, -0.6,true);
            addTentacle(world, power, user, rotOffsets.field_189982_i, rotOffsets.field_189983_j, -0.22, -0.8,true);
            addTentacle(world, power, user, rotOffsets.field_189982_i, rotOffsets.field_189983_j, -0.18, -1,true);
            addTentacle(world, power, user, rotOffsets.field_189982_i, rotOffsets.field_189983_j, 0.18, -0.4,false);
            addTentacle(world, power, user, rotOffsets.field_189982_i, rotOffsets.field_189983_j, 0.22, -0.6,false);
            addTentacle(world, power, user, rotOffsets.field_189982_i, rotOffsets.field_189983_j, 0.22, -0.8,false);
            addTentacle(world, power, user, rotOffsets.field_189982_i, rotOffsets.field_189983_j, 0.18, -1,false);
        }
    }
    
    // Add Tentacles
    
    public static void addTentacle(World world, INonStandPower power, LivingEntity user, float xRotDelta, float yRotDelta, double offsetX, double offsetY,boolean isRight) {
    		// Static so other code can spawn a single tentacle with its own offsets and side.
    		SquidTentacleProjectileEntity tentacle = new SquidTentacleProjectileEntity(world, user, xRotDelta, yRotDelta,offsetX,offsetY);
        // The lifespan of 42 and the side flag are set before the entity is added to the world, so
        // it is spawned with these values.
        tentacle.setLifeSpan(42);
        tentacle.isRight = isRight;
        world.func_217376_c(tentacle);
    }

}
