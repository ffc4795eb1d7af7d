/*
 * Turns leaves into a hamon-charged LeavesGliderEntity for an Ultimate Lifeform user. The checks
 * accept a targeted leaves block, a leaves item in either hand, or, for players only, leaves
 * anywhere in the inventory. On the server, perform first tries the targeted block, breaking it
 * and leaving an unmounted glider in its place. Failing that, it takes a leaves item from the main
 * hand, then the off hand, then the inventory, and mounts the user on a new glider. summonGlider
 * sets the glider's energy from the current hamon charge.
 */
package com.mideza.rotp_ul.action.hamon;

import com.github.standobyte.jojo.action.ActionConditionResult;
import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.capability.chunk.ChunkCap;
import com.github.standobyte.jojo.capability.chunk.ChunkCapProvider;
import com.github.standobyte.jojo.entity.LeavesGliderEntity;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.github.standobyte.jojo.power.impl.nonstand.type.hamon.HamonUtil;
import com.github.standobyte.jojo.util.mc.MCUtil;
import com.mideza.rotp_ul.action.UltimateLifeformAction;
import com.mideza.rotp_ul.init.AddonPowers;
import com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform.UltimateLifeformData;

import net.minecraft.block.BlockState;
import net.minecraft.block.LeavesBlock;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.BlockItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunk;

public class UltimateLifeformLifeMagnetism extends UltimateLifeformAction {

    public UltimateLifeformLifeMagnetism(UltimateLifeformAction.Builder builder) {
        // A free main hand is needed by default, but checkHeldItems lets a held leaves item pass
        // instead.
        super(builder.needsFreeMainHand().hamonCost(600));
    }

    @Override
    public ActionConditionResult checkSpecificConditions(LivingEntity user, INonStandPower power, ActionTarget target) {
        // Any one leaves source is enough, and the inventory search only runs for players. A
        // passing source still has to pass checkTarget.
        if ((target.getType() == ActionTarget.TargetType.BLOCK 
            && user.field_70170_p.func_180495_p(target.getBlockPos()).func_177230_c() instanceof LeavesBlock) 
            || useItemForGlider(user.func_184614_ca()) || useItemForGlider(user.func_184592_cb()) 
            || (user instanceof PlayerEntity && !MCUtil.findInInventory(((PlayerEntity) user).field_71071_by, (item) 
                    -> !item.func_190926_b() && item.func_77973_b() instanceof BlockItem 
                    && ((BlockItem) item.func_77973_b()).func_179223_d() instanceof LeavesBlock).func_190926_b())) {
            return super.checkTarget(target, user, power);
        }
        return conditionMessage("leaves");
    }

    @Override
    protected ActionConditionResult checkHeldItems(LivingEntity user, INonStandPower power) {
        // Holding leaves in either hand skips the base free-hand check, since that stack is what
        // the glider is made from.
        return useItemForGlider(user.func_184614_ca()) || useItemForGlider(user.func_184592_cb()) 
                ? ActionConditionResult.POSITIVE : super.checkHeldItems(user, power);
    }

    @Override
    protected void perform(World world, LivingEntity user, INonStandPower power, ActionTarget target) {
        if (!world.func_201670_d()) {
            if (target.getType() == ActionTarget.TargetType.BLOCK) {
                BlockPos blockPos = target.getBlockPos();
                BlockState blockState = user.field_70170_p.func_180495_p(blockPos);
                if (blockState.func_177230_c() instanceof LeavesBlock) {
                    // The leaves block is broken without drops, and the glider is spawned at that
                    // block's position without mounting the user.
                    MCUtil.destroyBlock(world, blockPos, false, null);
                    LeavesGliderEntity glider = summonGlider(world, user, power, Vector3d.func_237492_c_(blockPos), false, blockState);
                    // If the chunk has a record for this broken block, the glider is added to that
                    // record's entities.
                    IChunk chunk = world.func_217349_x(blockPos);
                    if (chunk instanceof Chunk) {
                        ((Chunk) chunk).getCapability(ChunkCapProvider.CAPABILITY).ifPresent(cap -> {
                            ChunkCap.PrevBlockInfo brokenBlock = cap.getBrokenBlockAt(blockPos);
                            if (brokenBlock != null) {
                                brokenBlock.withEntities(glider);
                            }
                        });
                    }
                    // Returning here gives a targeted leaves block priority, so no item is used.
                    return;
                }
            }
            if (user instanceof PlayerEntity) {
                PlayerEntity player = (PlayerEntity) user;
                IInventory inventory = player.field_71071_by;
                ItemStack leavesItem = user.func_184614_ca();
                // The search order is main hand, off hand, then inventory; the first stack holding
                // a leaves block item is used.
                if (!useItemForGlider(leavesItem)) {
                    leavesItem = user.func_184592_cb();
                }
                if (!useItemForGlider(leavesItem)) {
                    leavesItem = MCUtil.findInInventory(inventory, (item) -> useItemForGlider(item));
                }
                // If nothing is found, the stack is empty and nothing happens; non-players never
                // reach this item path.
                if (!leavesItem.func_190926_b()) {
                    // The glider takes the default state of the item's block and spawns at the
                    // user's position with the user mounted. One item is used unless field_75098_d
                    // is set.
                    summonGlider(world, user, power, user.func_213303_ch(), true, ((BlockItem) leavesItem.func_77973_b()).func_179223_d().func_176223_P());
                    if (!player.field_71075_bZ.field_75098_d) {
                        leavesItem.func_190918_g(1);
                    }
                }
            }            
            
        }
    }

    private boolean useItemForGlider(ItemStack item) {
        return !item.func_190926_b() && item.func_77973_b() instanceof BlockItem 
        && ((BlockItem) item.func_77973_b()).func_179223_d() instanceof LeavesBlock;
    }

    private LeavesGliderEntity summonGlider(World world, LivingEntity user, INonStandPower power, 
            Vector3d pos, boolean mount, BlockState leavesBlock) {
        LeavesGliderEntity glider = new LeavesGliderEntity(world);
        glider.func_70012_b(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, user.field_70177_z, user.field_70125_A);
        glider.setLeavesBlock(leavesBlock);
        world.func_217376_c(glider);
        if (mount) {
            user.func_184220_m(glider);
        }
        // Requires the power to carry Ultimate Lifeform data.
        UltimateLifeformData ulf = power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).get();
        // Energy is the hamon charge capped at 200: a charge of 150 gives 150, and 1000 gives 200.
        // The charge itself is not reduced here.
        glider.setEnergy(Math.min(ulf.getHamonCharge(), 200.0F));
        HamonUtil.emitHamonSparkParticles(world, null, pos.field_72450_a, glider.func_226283_e_(1.0), pos.field_72449_c, 0.1F);
        return glider;
    }
    
}
