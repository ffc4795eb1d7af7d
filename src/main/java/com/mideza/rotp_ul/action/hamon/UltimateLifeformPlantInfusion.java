/*
 * Makes a hamon organism infusion work only on plant blocks. The target must be a block. Both
 * hands must be free, and either the CaelusApi.ELYTRA_FLIGHT attribute or the chest-slot item must
 * pass a test. The targeted block must then pass the plant checks below before the parent class's
 * own target checks run. replaceAction hands control back to HAMON_ORGANISM_INFUSION whatever the
 * power or target.
 */
package com.mideza.rotp_ul.action.hamon;

import com.github.standobyte.jojo.action.ActionConditionResult;
import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.github.standobyte.jojo.util.mc.MCUtil;
import com.mideza.rotp_ul.action.UltimateLifeformAction;
import com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform.UltimateLifeformActions;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.FlowerPotBlock;
import net.minecraft.block.material.Material;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;

import top.theillusivec4.caelus.api.CaelusApi;

public class UltimateLifeformPlantInfusion extends UltimateLifeformOrganismInfusion {

    public UltimateLifeformPlantInfusion(Builder builder) {
        super(builder);
    }

    @Override
    public UltimateLifeformAction replaceAction(INonStandPower power, ActionTarget target) {
        return UltimateLifeformActions.HAMON_ORGANISM_INFUSION.get();
    }

    @Override
    protected ActionConditionResult checkHeldItems(LivingEntity user, INonStandPower power) {
        // Succeeds only if both hands are free and either the ELYTRA_FLIGHT base value differs
        // from 1.0 or the CHEST slot holds Items.field_185160_cR; any other case returns the
        // "hands" message.
        if (MCUtil.isHandFree(user, Hand.MAIN_HAND) &&
                MCUtil.isHandFree(user, Hand.OFF_HAND) &&
                (user.func_110148_a(CaelusApi.ELYTRA_FLIGHT.get()).func_111125_b() != 1.0D
                        || user.func_184582_a(EquipmentSlotType.CHEST).func_77973_b() == Items.field_185160_cR.getItem())) {
            return ActionConditionResult.POSITIVE;
        }
        return conditionMessage("hands");
    }

    @Override
    public ActionConditionResult checkTarget(ActionTarget target, LivingEntity user, INonStandPower power) {
        BlockPos blockPos = target.getBlockPos();
        BlockState blockState = user.field_70170_p.func_180495_p(blockPos);
        
        // This material test runs before the living check, so a block of this material gets its
        // own "turtle_egg" message rather than "living_plant".
        if (blockState.func_185904_a() == Material.field_151566_D) {
            return conditionMessage("turtle_egg");
        }

        Block block = blockState.func_177230_c();
        // an empty flower pot is not a living plant
        if (!isBlockLiving(blockState) && (!(block instanceof FlowerPotBlock) || blockState.func_177230_c() == Blocks.field_150457_bL)) {
            return conditionMessage("living_plant");
        }

        // Reached only after both plant checks pass.
        return super.checkTarget(target, user, power);
    }

    @Override
    public TargetRequirement getTargetRequirement() {
        return TargetRequirement.BLOCK;
    }
    
}
