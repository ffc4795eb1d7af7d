/*
 * Checks the ultimate stone mask blocks. place() puts a stack tagged with a boolean "Mine" into
 * the main hand and uses it on a block face. The tests then follow that tag into the block's tile
 * entity, into the drop when the supporting block is removed, back to the player on use, and
 * through a save and load of the tile entity.
 */
package com.mideza.rotp_ul.block;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.github.standobyte.jojo.tileentity.StoneMaskTileEntity;
import com.mideza.rotp_ul.TestHost;
import com.mideza.rotp_ul.init.InitBlocks;
import com.mideza.rotp_ul.init.InitItems;
import com.mideza.rotp_ul.tileentitiy.UltimateStoneMaskNoStoneTileEntity;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

class BlocksTest {
    /**
     * Returns on.relative(face), the spot the block should occupy; it does not check that the use
     * succeeded.
     */
    static BlockPos place(TestHost host, Item item, BlockPos on, Direction face) {
        ItemStack stack = new ItemStack(item);
        stack.func_77978_p().func_74757_a("Mine", true);
        host.player.func_184201_a(EquipmentSlotType.MAINHAND, stack);
        item.func_195939_a(new ItemUseContext(host.world, host.player, Hand.MAIN_HAND, stack, on, face));
        return on.relative(face);
    }

    @Test
    void noStoneMaskBlockKeepsItsMaskAndDropsItWhenItsSupportGoes() {
        TestHost host = new TestHost();
        BlockPos pos = place(host, InitItems.UL_STONE_MASK_NOSTONE.get(), new BlockPos(3, 63, 3), Direction.UP);
        // getItemFromBlock gets null as its third argument, and the tag must survive placement.
        assertTrue(UltimateStoneMaskNoStoneBlock.getItemFromBlock(host.world, pos, null).func_77978_p().func_74767_n("Mine"));
        // Replacing the supporting block must empty pos and drop an item that still carries the
        // tag.
        host.world.func_175656_a(new BlockPos(3, 63, 3), Blocks.field_150350_a.func_176223_P());
        assertTrue(host.world.func_175623_d(pos));
        ItemEntity drop = host.world.func_217357_a(ItemEntity.class, new AxisAlignedBB(pos)).get(0);
        assertTrue(drop.func_92059_d().func_77978_p().func_74767_n("Mine"));
    }

    @Test
    void noStoneMaskBlockSetWithoutItsItemDropsTheNoStoneMask() {
        TestHost host = new TestHost();
        BlockPos pos = new BlockPos(3, 64, 3);
        // Set directly, so no stack ever reached the tile entity; the drop must still be the
        // no-stone mask item.
        host.world.func_175656_a(pos, InitBlocks.ULTIMATE_STONE_MASK_NO_STONE_BLOCK.get().func_176223_P());
        host.world.func_175656_a(new BlockPos(3, 63, 3), Blocks.field_150350_a.func_176223_P());
        ItemEntity drop = host.world.func_217357_a(ItemEntity.class, new AxisAlignedBB(pos)).get(0);
        assertSame(InitItems.UL_STONE_MASK_NOSTONE.get(), drop.func_92059_d().func_77973_b());
    }

    @Test
    void noStoneMaskBlockIsActivatedByBloodNearby() {
        TestHost host = new TestHost();
        BlockPos pos = place(host, InitItems.UL_STONE_MASK_NOSTONE.get(), new BlockPos(1, 63, 3), Direction.UP);
        // Damage is dealt to the mob and attributed to the player, and the tile entity at pos must
        // become activated. The cast assumes place left a StoneMaskTileEntity there.
        host.mob.func_70097_a(DamageSource.func_76365_a(host.player), 4);
        assertTrue(((StoneMaskTileEntity) host.world.func_175625_s(pos)).isActivated());
    }

    @Test
    void withStoneMaskBlockGivesItsMaskBackOnUse() {
        TestHost host = new TestHost();
        BlockPos pos = place(host, InitItems.UL_STONE_MASK_WITH_STONE.get(), new BlockPos(3, 63, 3), Direction.UP);
        BlockState state = host.world.func_180495_p(pos);
        // With an empty main hand, the returned mask is expected in inventory slot 0. The hit
        // result passed is null.
        host.player.func_184201_a(EquipmentSlotType.MAINHAND, ItemStack.field_190927_a);
        state.func_177230_c().func_225533_a_(state, host.world, pos, host.player, Hand.MAIN_HAND, null);
        assertTrue(host.world.func_175623_d(pos));
        ItemStack back = host.player.field_71071_by.func_70301_a(0);
        assertSame(InitItems.UL_STONE_MASK_WITH_STONE.get(), back.func_77973_b());
        assertTrue(back.func_77978_p().func_74767_n("Mine"));
    }

    @Test
    void noStoneMaskBlockKeepsItsMaskThroughSavingAndLoading() {
        TestHost host = new TestHost();
        BlockPos pos = place(host, InitItems.UL_STONE_MASK_NOSTONE.get(), new BlockPos(3, 63, 3), Direction.UP);
        StoneMaskTileEntity loaded = new UltimateStoneMaskNoStoneTileEntity();
        // The tag written from the placed tile entity is loaded into a fresh one with a null
        // state, and the mask stack must keep "Mine".
        loaded.func_230337_a_(null, host.world.func_175625_s(pos).func_189515_b(new CompoundNBT()));
        assertTrue(loaded.getStack().func_77978_p().func_74767_n("Mine"));
    }
}
