/*
 * Infuses a living block or living entity with ultimate hamon. checkTarget accepts a block when
 * isBlockLiving holds or it is a flower pot other than Blocks.field_150457_bL, and accepts an
 * entity only if it is a LivingEntity. Where world.func_201670_d() is false, perform spawns an
 * UltimateHamonBlockChargeEntity on the block or sets the entity's charge capability. Both get 1
 * damage, CHARGE_TICKS and the 500 cost, and consumeEnergy takes those 500 from the hamon charge.
 */
package com.mideza.rotp_ul.action.hamon;

import com.github.standobyte.jojo.action.ActionConditionResult;
import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.github.standobyte.jojo.util.mc.MCUtil;
import com.mideza.rotp_ul.action.UltimateLifeformAction;
import com.mideza.rotp_ul.capability.EntityUltimateHamonChargeCapProvider;
import com.mideza.rotp_ul.entity.hamon.UltimateHamonBlockChargeEntity;
import com.mideza.rotp_ul.init.AddonPowers;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.FlowerPotBlock;
import net.minecraft.block.material.Material;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Items;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

import top.theillusivec4.caelus.api.CaelusApi;

/**
 * Charges a living block or a living entity with ultimate hamon, which then hurts whatever touches
 * it for CHARGE_TICKS ticks.
 */
public class UltimateLifeformOrganismInfusion extends UltimateLifeformAction {
    /**
     * 400 ticks, passed to both the block charge entity and the entity capability.
     */
    private static final int CHARGE_TICKS = 400;

    public UltimateLifeformOrganismInfusion(Builder builder) {
        super(builder.setDamage(1F).hamonCost(500));
    }

    @Override
    protected ActionConditionResult checkHeldItems(LivingEntity user, INonStandPower power) {
        // The same free-hands rule as the other hamon actions, refused with "hands".
        if (MCUtil.isHandFree(user, Hand.MAIN_HAND) && MCUtil.isHandFree(user, Hand.OFF_HAND)
                && (user.func_110148_a(CaelusApi.ELYTRA_FLIGHT.get()).func_111125_b() != 1
                        || user.func_184582_a(EquipmentSlotType.CHEST).func_77973_b() == Items.field_185160_cR.getItem())) {
            return ActionConditionResult.POSITIVE;
        }
        return conditionMessage("hands");
    }

    @Override
    public ActionConditionResult checkTarget(ActionTarget target, LivingEntity user, INonStandPower power) {
        // A target that is neither a block nor an entity gets a plain NEGATIVE with no message.
        switch (target.getType()) {
            case BLOCK:
                BlockState blockState = user.field_70170_p.func_180495_p(target.getBlockPos());
                Block block = blockState.func_177230_c();
                // a flower pot with a plant in it counts as living
                return isBlockLiving(blockState) || block instanceof FlowerPotBlock && block != Blocks.field_150457_bL
                        ? ActionConditionResult.POSITIVE : conditionMessage("living_plant");
            case ENTITY:
                return target.getEntity() instanceof LivingEntity ? ActionConditionResult.POSITIVE : conditionMessage("living");
            default:
                return ActionConditionResult.NEGATIVE;
        }
    }

    /**
     * True for five listed materials, for any state in the tag BlockTags.field_226149_I_, or for
     * the single block Blocks.field_150434_aF.
     */
    public static boolean isBlockLiving(BlockState blockState) {
        Material material = blockState.func_185904_a();
        return material == Material.field_151585_k || material == Material.field_151582_l || material == Material.field_151584_j
                || material == Material.field_204868_h || material == Material.field_203243_f
                || blockState.func_235714_a_(BlockTags.field_226149_I_) || blockState.func_177230_c() == Blocks.field_150434_aF;
    }

    @Override
    protected void perform(World world, LivingEntity user, INonStandPower power, ActionTarget target) {
        if (!world.func_201670_d()) {
            switch (target.getType()) {
                case BLOCK:
                    UltimateHamonBlockChargeEntity charge = new UltimateHamonBlockChargeEntity(world, target.getBlockPos());
                    // The charge is set on the entity before func_217376_c adds it to the world.
                    charge.setCharge(getDamage(), CHARGE_TICKS, user, getHamonCost());
                    world.func_217376_c(charge);
                    break;
                case ENTITY:
                    // If the entity lacks the capability nothing is charged, yet consumeEnergy
                    // still takes the 500.
                    target.getEntity().getCapability(EntityUltimateHamonChargeCapProvider.CAPABILITY)
                            .ifPresent(cap -> cap.setHamonCharge(getDamage(), CHARGE_TICKS, user, getHamonCost()));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void consumeEnergy(World world, LivingEntity user, INonStandPower power, ActionTarget target) {
        super.consumeEnergy(world, user, power, target);
        // The full 500 is taken at once, not spread over the 400 ticks.
        power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).ifPresent(data -> data.consumeHamonCharge(getHamonCost()));
    }
}
