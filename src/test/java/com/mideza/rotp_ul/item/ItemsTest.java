/*
 * Checks the addon's items on a TestHost player: the no-stone mask worn or placed as a block, and
 * the with-stone mask turning a pillar man into an ultimate lifeform and then breaking. It also
 * checks that the essences apply their effects on player ticks and that the life essence's effects
 * leave a bottle. hold puts a fresh stack in the main hand and returns it, so a test can use the
 * same stack it later inspects.
 */
package com.mideza.rotp_ul.item;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.github.standobyte.jojo.init.ModItems;
import com.github.standobyte.jojo.init.power.non_stand.ModPowers;
import com.github.standobyte.jojo.power.impl.nonstand.type.pillarman.PillarmanData;
import com.mideza.rotp_ul.TestHost;
import com.mideza.rotp_ul.entity.lifeforms.UltimateLifeformPhantomEntity;
import com.mideza.rotp_ul.init.AddonPowers;
import com.mideza.rotp_ul.init.InitBlocks;
import com.mideza.rotp_ul.init.InitEntities;
import com.mideza.rotp_ul.init.InitItems;

import net.minecraft.block.Blocks;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.item.Items;
import net.minecraft.potion.Effects;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;

class ItemsTest {
    static ItemStack hold(PlayerEntity player, net.minecraft.item.Item item) {
        ItemStack stack = new ItemStack(item);
        player.func_184201_a(EquipmentSlotType.MAINHAND, stack);
        return stack;
    }

    @Test
    void noStoneMaskIsWornAndPlaced() {
        TestHost host = new TestHost();
        // Using the no-stone mask from the hand must put it in the head slot.
        hold(host.player, InitItems.UL_STONE_MASK_NOSTONE.get()).func_77973_b().func_77659_a(host.world, host.player, Hand.MAIN_HAND);
        assertSame(InitItems.UL_STONE_MASK_NOSTONE.get(), host.player.func_184582_a(EquipmentSlotType.HEAD).func_77973_b());

        ItemStack mask = hold(host.player, InitItems.UL_STONE_MASK_NOSTONE.get());
        // Using the mask on the top face of the block at 1, 63, 1 places the mask block one above,
        // at 1, 64, 1, and uses up the held stack.
        mask.func_77973_b().func_195939_a(new ItemUseContext(host.world, host.player, Hand.MAIN_HAND, mask, new BlockPos(1, 63, 1), Direction.UP));
        assertSame(InitBlocks.ULTIMATE_STONE_MASK_NO_STONE_BLOCK.get(), host.world.func_180495_p(new BlockPos(1, 64, 1)).func_177230_c());
        assertTrue(mask.func_190926_b());
    }

    @Test
    void withStoneMaskTurnsPillarmanInDaylightThenBreaksIntoTheStone() {
        TestHost host = new TestHost();
        host.power.clear();
        host.power.givePower(ModPowers.PILLAR_MAN.get());
        // The pillar man's mode is set to HEAT first so the test can see it saved as the previous
        // mode after the change.
        host.power.getTypeSpecificData(ModPowers.PILLAR_MAN.get()).get().setMode(PillarmanData.Mode.HEAT);
        host.player.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(InitItems.UL_STONE_MASK_WITH_STONE.get()));
        // One tick with the mask worn turns the power into ultimate lifeform.
        host.tick(1);
        assertSame(AddonPowers.ULTIMATE_LIFEFORM.get(), host.power.getType());
        assertEquals(PillarmanData.Mode.HEAT, host.data().getPreviousMode());
        // The mask survives up to tick 100 in all; on tick 101 the head slot empties and the stone
        // is dropped as an item within one block of the player.
        host.tick(99);
        assertFalse(host.player.func_184582_a(EquipmentSlotType.HEAD).func_190926_b());
        host.tick(1);
        assertTrue(host.player.func_184582_a(EquipmentSlotType.HEAD).func_190926_b());
        assertTrue(host.world.func_217357_a(ItemEntity.class, host.player.func_174813_aQ().func_186662_g(1)).stream()
                .anyMatch(item -> item.func_92059_d().func_77973_b() == ModItems.SUPER_AJA_STONE.get()));
    }

    @Test
    void essencesWorkOnPlayerTick() {
        TestHost host = new TestHost();
        host.power.clear();
        // Fire and water essences in inventory slots 5 and 6 and the death essence in hand all act
        // on the same tick, and the water at 0, 65, 0 is placed for the water essence.
        host.player.field_71071_by.func_70299_a(5, new ItemStack(InitItems.FIRE_ESSENCE.get()));
        host.player.field_71071_by.func_70299_a(6, new ItemStack(InitItems.WATER_ESSENCE.get()));
        hold(host.player, InitItems.DEATH_ESSENCE.get());
        host.world.func_175656_a(new BlockPos(0, 65, 0), Blocks.WATER.func_176223_P());
        host.tick(1);
        assertTrue(host.player.func_70644_a(Effects.field_76426_n));
        assertTrue(host.player.func_70644_a(Effects.field_76427_o));
        assertTrue(host.player.func_70644_a(Effects.field_206827_D));
        assertTrue(host.player.func_70644_a(Effects.field_82731_v));
        assertTrue(host.mob.func_70644_a(Effects.field_82731_v)); // each one around, not only the holder

        // The phantom is added after the first tick so a later tick shows the death essence
        // poisoning undead that come near.
        UltimateLifeformPhantomEntity undead = new UltimateLifeformPhantomEntity(InitEntities.ULTIMATE_LIFEFORM_PHANTOM.get(), host.world);
        undead.func_70012_b(3.5, 66, 3.5, 0, 0);
        host.world.func_217376_c(undead);
        host.tick(1);
        assertTrue(undead.func_70644_a(Effects.field_76436_u)); // the death essence poisons the undead
    }

    @Test
    void lifeEssenceGivesItsEffectsAndABottle() {
        TestHost host = new TestHost();
        ItemStack essence = hold(host.player, InitItems.LIFE_ESSENCE.get());
        essence.func_77973_b().func_77659_a(host.world, host.player, Hand.MAIN_HAND);
        // Finishing the use returns the leftover bottle, and the three effects have amplifiers 4,
        // 4 and 2.
        ItemStack left = essence.func_77973_b().func_77654_b(essence, host.world, host.player);
        assertSame(Items.field_151069_bo, left.func_77973_b());
        assertEquals(4, host.player.func_70660_b(Effects.field_76428_l).func_76458_c());
        assertEquals(4, host.player.func_70660_b(Effects.field_76444_x).func_76458_c());
        assertEquals(2, host.player.func_70660_b(Effects.field_180152_w).func_76458_c());
    }
}
