/*
 * Spawns a sendo overdrive entity on a targeted block face and spends hamon charge for it.
 * overrideVanillaMouseTarget re-aims block targets with its own ray. checkHeldItems and
 * checkSpecificConditions decide whether the action may run. perform builds the entity and records
 * the block and face on it; checkSpecificConditions later looks for entities carrying that same
 * block and face, so each face holds only one overdrive at a time. consumeEnergy charges the
 * parent's energy cost first and then the hamon charge.
 */
package com.mideza.rotp_ul.action.hamon;

import com.github.standobyte.jojo.action.ActionConditionResult;
import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.init.ModEntityTypes;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.github.standobyte.jojo.util.general.ObjectWrapper;
import com.github.standobyte.jojo.util.mc.MCUtil;
import com.mideza.rotp_ul.action.UltimateLifeformAction;
import com.mideza.rotp_ul.entity.hamon.UltimateHamonSendoOverdriveEntity;
import com.mideza.rotp_ul.init.AddonPowers;

import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Items;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

import top.theillusivec4.caelus.api.CaelusApi;

public class UltimateLifeformSendoOverdrive extends UltimateLifeformAction {
    public UltimateLifeformSendoOverdrive(Builder builder) {
        // The builder is given a damage of 1.125 and a hamon cost of 1500 before the parent
        // constructor reads it; perform and consumeEnergy later use these values.
        super(builder.setDamage(1.125F).hamonCost(1500));
    }

    @Override
    public void overrideVanillaMouseTarget(ObjectWrapper<ActionTarget> targetContainer, World world, LivingEntity user,
            INonStandPower power) {
        // retarget to the first block with a collision shape along the view ray
        if (targetContainer.get().getType() == ActionTarget.TargetType.BLOCK) {
            Vector3d start = user.func_174824_e(1.0F);
            // The square root turns the squared block range back into a distance: a squared range
            // of 25 gives a ray of 5 units along the scaled vector.
            Vector3d end = start.func_178787_e(user.func_70676_i(1.0F).func_186678_a(Math.sqrt(getMaxRangeSqBlockTarget())));
            // FluidMode.NONE lets the ray pass through fluids, so a block under water can still be
            // hit.
            RayTraceResult targetCollisionBlocks = user.field_70170_p.func_217299_a(new RayTraceContext(start, end, RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, user));
            targetContainer.set(ActionTarget.fromRayTraceResult(targetCollisionBlocks));
        }
    }

    @Override
    protected ActionConditionResult checkHeldItems(LivingEntity user, INonStandPower power) {
        if (MCUtil.isHandFree(user, Hand.MAIN_HAND) &&
                MCUtil.isHandFree(user, Hand.OFF_HAND) &&
                (user.func_110148_a(CaelusApi.ELYTRA_FLIGHT.get()).func_111125_b() != 1.0D
                        || user.func_184582_a(EquipmentSlotType.CHEST).func_77973_b() == Items.field_185160_cR.getItem())) {
            return ActionConditionResult.POSITIVE;
        }
        return conditionMessage("hands");
    }

    @Override
    protected ActionConditionResult checkSpecificConditions(LivingEntity user, INonStandPower power,
            ActionTarget target) {
        BlockPos blockPos = target.getBlockPos();
        Direction face = target.getFace();
        // Because && binds tighter than ||, the result is NEGATIVE when the first two tests both
        // hold (the reverse of the flight clause in checkHeldItems) or when an overdrive already
        // targets this block and face. Otherwise the parent decides.
        return user.func_110148_a(CaelusApi.ELYTRA_FLIGHT.get()).func_111125_b() == 1.0D
                && user.func_184582_a(EquipmentSlotType.CHEST).func_77973_b() != Items.field_185160_cR.getItem()
                || !user.field_70170_p.func_217394_a(ModEntityTypes.SENDO_HAMON_OVERDRIVE.get(), new AxisAlignedBB(blockPos), 
                entity -> blockPos.equals(entity.getTargetedBlockPos()) && face == entity.getTargetedFace()).isEmpty() ?
                        ActionConditionResult.NEGATIVE :
                            super.checkSpecificConditions(user, power, target);
    }

    @Override
    protected void perform(World world, LivingEntity user, INonStandPower power, ActionTarget target) {
        // The entity is built and added only when world.func_201670_d() is false.
        if (!world.func_201670_d()) {
            BlockPos blockPos = target.getBlockPos();
            // The entity's axis comes from the target face, with a radius of 9, eight waves, and
            // the damage set in the constructor.
            UltimateHamonSendoOverdriveEntity sendoOverdrive = new UltimateHamonSendoOverdriveEntity(world, user, target.getFace().func_176740_k())
                    .setRadius(9.0F)
                    .setWaveDamage(getDamage())
                    .setWavesCount(8);
            // The spawn point is shifted down on the y axis by half of the entity's
            // field_220316_b.
            sendoOverdrive.func_233576_c_(Vector3d.func_237489_a_(blockPos).func_178786_a(0, sendoOverdrive.func_213305_a(null).field_220316_b * 0.5, 0));
            // checkSpecificConditions matches on this stored block and face to refuse a second
            // overdrive there.
            sendoOverdrive.setBlockTarget(target.getBlockPos(), target.getFace());
            world.func_217376_c(sendoOverdrive);
        }
    }


    @Override
    protected void consumeEnergy(World world, LivingEntity user, INonStandPower power, ActionTarget target) {
        super.consumeEnergy(world, user, power, target);
        // If the power has no ULTIMATE_LIFEFORM data, ifPresent skips the hamon deduction and only
        // the parent's cost applies.
        power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).ifPresent(data -> data.consumeHamonCharge(getHamonCost()));
    }

    @Override
    public TargetRequirement getTargetRequirement() {
        return TargetRequirement.BLOCK;
    }
}
