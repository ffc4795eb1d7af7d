/*
 * Lets living entities stand on fluid surfaces when
 * UltimateLifeformLiquidWalking.onLiquidWalkingEvent allows it. After Entity.move computes its
 * collided displacement, fluidCollision may replace that vector for living entities that are
 * moving down or level and not already in fluid. findFluidDistances probes down from each bottom
 * corner of the moved box for an accepted fluid surface, and the highest distance found becomes
 * the new vertical motion. isTouchingFluid checks, both before and after, that the box is out of
 * the fluid, and a landing resets fall distance and marks the entity on ground.
 */
package com.mideza.rotp_ul.mixin;

import com.mideza.rotp_ul.action.hamon.UltimateLifeformLiquidWalking;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(Entity.class)
public class UltimateLifeformLiquidWalkingMixin {

    /**
     * Targets the Vector3d local assigned from collide's result, so the vector returned here is
     * what the rest of move uses.
     */
    @ModifyVariable(method = "move", at = @At(value = "INVOKE_ASSIGN",
            target = "Lnet/minecraft/entity/Entity;collide(Lnet/minecraft/util/math/vector/Vector3d;)Lnet/minecraft/util/math/vector/Vector3d;"),
            ordinal = 1, index = 3)
    private Vector3d fluidCollision(Vector3d originalDisplacement) {
        // The mixin applies to every Entity, so anything that is not living passes through
        // unchanged.
        if (!((Object) this instanceof LivingEntity)) {
            return originalDisplacement;
        }
        LivingEntity entity = (LivingEntity) (Object) this;

        // Upward motion is never snapped down, and an entity already in fluid is left alone. The
        // box is shrunk by 0.001 so a surface merely flush with it does not count as touching.
        if (originalDisplacement.field_72448_b > 0F || isTouchingFluid(entity, entity.func_174813_aQ().func_186664_h(0.001D))) {
            return originalDisplacement;
        }

        Map<Vector3d, Double> points = findFluidDistances(entity, originalDisplacement);
        Double highestDistance = null;
        for (Map.Entry<Vector3d, Double> point : points.entrySet()) {
            // Keeps the largest non-null distance. Corners with no accepted fluid stay null and
            // are skipped, and if all four are null the move is left as it was.
            if (highestDistance == null || point.getValue() != null && point.getValue() > highestDistance) {
                highestDistance = point.getValue();
            }
        }

        if (highestDistance == null) {
            return originalDisplacement;
        }

        // Horizontal motion is kept. The vertical part becomes the gap to the surface, which is
        // negative when falling onto it and up to the step height when stepping up.
        Vector3d finalDisplacement = new Vector3d(originalDisplacement.field_72450_a, highestDistance, originalDisplacement.field_72449_c);
        AxisAlignedBB finalBox = entity.func_174813_aQ().func_191194_a(finalDisplacement).func_186664_h(0.001D);
        // If the adjusted box would still overlap fluid, the snap is dropped and the collided move
        // is used.
        if (!isTouchingFluid(entity, finalBox)) {
            // Landing on the surface clears the accumulated fall distance and sets the entity on
            // ground.
            entity.field_70143_R = 0F;
            entity.func_230245_c_(true);
            return finalDisplacement;
        } else {
            return originalDisplacement;
        }
    }

    @Unique
    private static Map<Vector3d, Double> findFluidDistances(LivingEntity entity, Vector3d originalDisplacement) {
        // Probes use the box after this tick's collided move, starting from its four bottom
        // corners.
        AxisAlignedBB box = entity.func_174813_aQ().func_191194_a(originalDisplacement);
        HashMap<Vector3d, Double> points = new HashMap<>();
        points.put(new Vector3d(box.field_72340_a, box.field_72338_b, box.field_72339_c), null);
        points.put(new Vector3d(box.field_72340_a, box.field_72338_b, box.field_72334_f), null);
        points.put(new Vector3d(box.field_72336_d, box.field_72338_b, box.field_72339_c), null);
        points.put(new Vector3d(box.field_72336_d, box.field_72338_b, box.field_72334_f), null);

        // Only an entity on the ground may step up onto fluid, by one block or by its step height
        // if that is larger. Airborne entities search from their own level downward.
        double fluidStepHeight = entity.func_233570_aj_() ? Math.max(1D, entity.field_70138_W) : 0;

        for (Map.Entry<Vector3d, Double> entry : points.entrySet()) {
            // Each pass goes one block lower. There is no fixed limit: the distance drops by one
            // block per pass, so the range test below ends the loop.
            for (int i = 0; ; i--) {
                BlockPos landingPos = new BlockPos(entry.getKey()).func_177963_a(0, i + fluidStepHeight, 0);
                FluidState landingState = entity.func_130014_f_().func_204610_c(landingPos);
                // The distance is block y plus the fluid's height in that block minus the entity's
                // y. For example, an airborne entity at 64.0 falling 0.5 finds fluid of height 0.8
                // in block 63, giving 63.8 - 64 = -0.2. That lies inside [-0.5, 0], so -0.2 is
                // recorded if the event accepts it.
                double distanceToFluidSurface = landingPos.func_177956_o() + landingState.func_223408_f() - entity.func_226278_cu_();

                // A surface below this tick's vertical motion can't be reached this tick, and one
                // above the step height is too high to step onto.
                if (distanceToFluidSurface < originalDisplacement.field_72448_b ||
                        distanceToFluidSurface > fluidStepHeight) {
                    break;
                }

                // Empty blocks, and fluid the event rejects, let the search continue one block
                // further down.
                if (!landingState.func_206888_e() && UltimateLifeformLiquidWalking.onLiquidWalkingEvent(entity, landingState)) {
                    entry.setValue(distanceToFluidSurface);
                    break;
                }
            }
        }

        return points;
    }

    @Unique
    private static boolean isTouchingFluid(LivingEntity entity, AxisAlignedBB box) {
        // Floors the minima and ceils the maxima, so the half-open loops below cover every block
        // the box touches.
        int minX = MathHelper.func_76128_c(box.field_72340_a);
        int maxX = MathHelper.func_76143_f(box.field_72336_d);
        int minY = MathHelper.func_76128_c(box.field_72338_b);
        int maxY = MathHelper.func_76143_f(box.field_72337_e);
        int minZ = MathHelper.func_76128_c(box.field_72339_c);
        int maxZ = MathHelper.func_76143_f(box.field_72334_f);
        World world = entity.func_130014_f_();
        // If the area is not loaded, the method reports no contact.
        if (world.func_217344_a(minX, minY, minZ, maxX, maxY, maxZ)) {
            BlockPos.Mutable mutable = new BlockPos.Mutable();

            for(int i = minX; i < maxX; ++i) {
                for(int j = minY; j < maxY; ++j) {
                    for(int k = minZ; k < maxZ; ++k) {
                        mutable.func_181079_c(i, j, k);
                        FluidState fluidState = world.func_204610_c(mutable);
                        if (!fluidState.func_206888_e()) {
                            // A fluid block counts only if its surface reaches the box's bottom,
                            // so a box resting above a partly filled block is not touching it.
                            double surfaceY = fluidState.func_215679_a(world, mutable) + (double) j;
                            if (surfaceY >= box.field_72338_b) {
                                return true;
                            }
                        }
                    }
                }
            }
        }

        return false;
    }
}
