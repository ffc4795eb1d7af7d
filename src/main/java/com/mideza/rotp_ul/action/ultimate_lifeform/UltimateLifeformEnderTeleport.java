/*
 * Teleports the user to a point picked from what they are looking at, up to 24 blocks away.
 * `calcBlinkPos` resolves the target: an empty target is replaced by a ray trace, and the resolved
 * target is written back through the wrapper. It then turns the target into a position: an
 * entity's position, a free spot beside a block, or a point dropped down from the ray's end.
 * `perform` computes that position on both sides. Only the server moves the user, and the client
 * plays a sound and spawns particles.
 */
package com.mideza.rotp_ul.action.ultimate_lifeform;

import com.github.standobyte.jojo.action.ActionConditionResult;
import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.entity.stand.StandEntity;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.github.standobyte.jojo.util.general.GeneralUtil;
import com.github.standobyte.jojo.util.general.ObjectWrapper;
import com.github.standobyte.jojo.util.mod.JojoModUtil;
import com.mideza.rotp_ul.action.UltimateLifeformAction;

import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class UltimateLifeformEnderTeleport extends UltimateLifeformAction {
    
    public UltimateLifeformEnderTeleport(Builder builder) {
        super(builder);
    }

    @Override
    protected ActionConditionResult checkSpecificConditions(LivingEntity user, INonStandPower power, ActionTarget target) {
        // Usage is refused with the "not_underwater" message when this check on the user returns
        // true.
        return user.func_203005_aq() ? conditionMessage("not_underwater") : ActionConditionResult.POSITIVE;
    }

    @Override
    protected void perform(World world, LivingEntity user, INonStandPower power, ActionTarget target) {
        // Computed on both sides so the client and the server resolve the same kind of target.
        Vector3d blinkPos = calcBlinkPos(user, new ObjectWrapper<>(target), 24);
        // Only the server moves the user.
        if (!world.func_201670_d()) {
            user.func_70634_a(blinkPos.func_82615_a(), blinkPos.func_82617_b(), blinkPos.func_82616_c());
        }
        // The client-side effects play at the user's current client position.
        if (world.func_201670_d()) {
            user.func_184185_a(SoundEvents.field_187534_aX, 2.0F, 1.0F);
            // Spawns about 32 particles around the user, with random horizontal speeds in -1..1
            // and a downward speed of up to 1.
            GeneralUtil.doFractionTimes(() -> {
                world.func_217404_b(ParticleTypes.field_197599_J, true, 
                        user.func_226282_d_(1.0) , 
                        user.func_226279_cv_(),
                        user.func_226287_g_(1.0), 
                        (user.func_70681_au().nextDouble() - 0.5) * 2.0, -user.func_70681_au().nextDouble(), (user.func_70681_au().nextDouble() - 0.5) * 2.0);
            }, 32);
        }
    }

    public Vector3d calcBlinkPos(LivingEntity user, ObjectWrapper<ActionTarget> initialTarget, double maxDistance) {
        Vector3d blinkPos = null;
        ActionTarget target = initialTarget.get();
        if (target.getType() == ActionTarget.TargetType.EMPTY) {
            // The ray passes through non-living entities and through the user's own stand.
            RayTraceResult rayTrace = JojoModUtil.rayTrace(user, maxDistance, entity -> 
            (entity instanceof LivingEntity) && (!(entity instanceof StandEntity) || ((StandEntity) entity).getUser() != user));
            if (rayTrace.func_216346_c() == RayTraceResult.Type.MISS) {
                // On a miss, the ray's end point becomes the starting position for the drop-down
                // in the default case.
                blinkPos = rayTrace.func_216347_e();
            }
            
            // The empty target is replaced by the ray-trace result, so the switch below sees
            // ENTITY, BLOCK or a miss.
            target = ActionTarget.fromRayTraceResult(rayTrace);
        }
        // Written back so the caller can see the target that was actually used.
        initialTarget.set(target);
        
        switch (target.getType()) {
        case ENTITY:
            blinkPos = target.getEntity().func_213303_ch();
            break;
        case BLOCK:
            BlockPos blockPosTargeted = target.getBlockPos();
            // Lands on top of the block if the space above it is air; otherwise, lands in the
            // neighbouring block on the hit face. Either way it uses that block's bottom center.
            blinkPos = Vector3d.func_237492_c_(user.field_70170_p.func_175623_d(blockPosTargeted.func_177984_a()) 
                    ? blockPosTargeted.func_177984_a() : blockPosTargeted.relative(target.getFace()));
            break;
        default:
        	//nothing was hit: drop down from the ray end to the first solid block below
        	Vector3d pos = blinkPos;
        	BlockPos posBlock = new BlockPos(pos);
        	// Steps down while the block below is air, stopping at y = 0. For example, a ray
        	// ending at y = 70.4 over ground whose top solid block is at y = 63 stops at y = 64.
        	while (user.field_70170_p.func_175623_d(posBlock.func_177977_b()) && posBlock.func_177956_o() > 0) 
        	{
        		posBlock = posBlock.func_177977_b();
        	}
        	// If the descent reached y = 0 without finding ground, the user's own Y is kept; X and
        	// Z always come from the ray's end.
        	blinkPos = new Vector3d(pos.field_72450_a, posBlock.func_177956_o() > 0 ? posBlock.func_177956_o() : user.func_213303_ch().field_72448_b, pos.field_72449_c);
        }
        
        return blinkPos;
    }
    
}
