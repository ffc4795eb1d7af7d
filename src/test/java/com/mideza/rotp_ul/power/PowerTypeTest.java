/*
 * Checks the ultimate lifeform power type and its data on a TestHost player or mob. The checks
 * cover energy regeneration, the leap and elytra flight, keeping the power on death, and per-tick
 * effects driven by summon counts, sprinting and water. They also cover clearing the power, taking
 * over from a pillar man, NBT round trips, charge drain and queued summons, hotbar contents,
 * walking on water, and data sync to tracking players. Packet checks clear SimpleChannel.HANDLED
 * first so only messages sent during the test are counted.
 */
package com.mideza.rotp_ul.power;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.github.standobyte.jojo.action.Action;
import com.github.standobyte.jojo.client.controls.ControlScheme;
import com.github.standobyte.jojo.command.PillarmanModeCommand;
import com.github.standobyte.jojo.init.power.non_stand.ModPowers;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.github.standobyte.jojo.power.impl.nonstand.NonStandPower;
import com.github.standobyte.jojo.power.impl.nonstand.type.pillarman.PillarmanData.Mode;
import com.mideza.rotp_ul.TestHost;
import com.mideza.rotp_ul.entity.lifeforms.UltimateLifeformKillerRabbitEntity;
import com.mideza.rotp_ul.init.AddonPowers;
import com.mideza.rotp_ul.init.InitEffects;
import com.mideza.rotp_ul.init.InitEntities;
import com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform.UltimateLifeformActions;
import com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform.UltimateLifeformData;
import com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform.UltimateLifeformData.ArmorType;
import com.mideza.rotp_ul.network.UltimateLifeformDataPacket;
import com.mideza.rotp_ul.network.UltimateLifeformLiquidWalkingPacket;

import net.minecraft.block.Blocks;
import net.minecraft.command.CommandSource;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.network.simple.SimpleChannel;
import top.theillusivec4.caelus.api.CaelusApi;

class PowerTypeTest {

    @Test
    void energyRegeneratesUnderOpenSkyWithoutArmour() {
        TestHost h = new TestHost();
        // After spending 1000 energy, one tick under open sky with no armour brings it to 11012.
        h.power.consumeEnergy(1000);
        h.tick(1);
        assertEquals(11012, h.power.getEnergy());
        h.data().setArmorType(ArmorType.NORMAL);
        h.tick(1);
        // With NORMAL armour a tick adds nothing; with the armour off but stone placed above at 0,
        // 70, 0, a tick adds nothing either.
        assertEquals(11012, h.power.getEnergy());
        h.data().setArmorType(ArmorType.NONE);
        h.world.func_175656_a(new BlockPos(0, 70, 0), Blocks.field_150348_b.func_176223_P());
        h.tick(1);
        assertEquals(11012, h.power.getEnergy());
    }

    @Test
    void leapGivesElytraFlightUnlessAnArmourEffectIsOn() {
        TestHost h = new TestHost();
        h.data().setArmorType(ArmorType.FIRE);
        // Leaping with FIRE armour still succeeds and costs energy, down to 10800, but gives no
        // flight and no elytra attribute.
        assertTrue(h.power.leap());
        assertEquals(10800, h.power.getEnergy());
        assertFalse(h.player.func_184613_cA() || h.data().isFlying());
        assertEquals(0, h.player.func_233637_b_(CaelusApi.ELYTRA_FLIGHT.get()));
        h.data().setArmorType(ArmorType.NONE);
        // Twenty ticks pass before the next leap; without armour it gives flight and sets the
        // elytra attribute to 1.
        h.tick(20);
        assertTrue(h.power.leap());
        assertTrue(h.player.func_184613_cA() && h.data().isFlying());
        assertEquals(1, h.player.func_233637_b_(CaelusApi.ELYTRA_FLIGHT.get()));
    }

    @Test
    void powerIsKeptOnDeathInTheOverworld() {
        TestHost h = new TestHost();
        h.player.func_174812_G();
        assertTrue(h.player.func_233643_dh_());
        assertSame(AddonPowers.ULTIMATE_LIFEFORM.get(), h.power.getType());
    }

    @Test
    void tickUserGivesHealthBoostBySummonsSpeedWhileSprintingAndWaterEffects() {
        TestHost h = new TestHost();
        // Three phantoms, two rabbits and a debuff of 1 together give a health boost amplifier of
        // 10 after one tick.
        h.data().summonedPhantomsCount = 3;
        h.data().summonedRabbitsCount = 2;
        h.data().healthDebuff = 1;
        h.player.func_70031_b(true);
        // Sprinting gives speed amplifier 3, and water at the player's block gives two water
        // effects, one at amplifier 4.
        h.world.func_175656_a(new BlockPos(0, 64, 0), Blocks.WATER.func_176223_P());
        h.tick(1);
        assertEquals(10, h.player.func_70660_b(InitEffects.ULTIMATE_HEALTH_BOOST_EFFECT.get()).func_76458_c());
        assertEquals(3, h.player.func_70660_b(Effects.field_76424_c).func_76458_c());
        assertEquals(4, h.player.func_70660_b(Effects.field_206827_D).func_76458_c());
        assertTrue(h.player.func_70644_a(Effects.field_76427_o));
    }

    @Test
    void clearingThePowerTakesOffItsEffectsAttributesAndSummonCounts() {
        TestHost h = new TestHost();
        UltimateLifeformData data = h.data();
        data.setArmorType(ArmorType.NORMAL);
        data.toggleNightVision();
        data.summonedRabbitsCount = 4;
        // One tick first applies the armour and night vision, so clearing has effects to take off.
        h.tick(1);
        h.power.clear();
        assertFalse(h.player.func_70644_a(InitEffects.ULTIMATE_ARMOR_EFFECT.get()) || h.player.func_70644_a(Effects.field_76439_r));
        assertEquals(0, h.player.func_233637_b_(Attributes.field_233826_i_));
        // The attribute that turns to 5 when a pillar man becomes an ultimate lifeform is back to
        // 1 once the power is cleared.
        assertEquals(1, h.player.func_233637_b_(Attributes.field_233823_f_));
        assertEquals(0, data.summonedRabbitsCount);
    }

    @Test
    void pillarmanBecomesUltimateLifeformAndGetsHisModeActionsOnTheHotbar() {
        TestHost h = new TestHost();
        h.power.clear();
        h.power.givePower(ModPowers.PILLAR_MAN.get());
        h.power.getTypeSpecificData(ModPowers.PILLAR_MAN.get()).get().setMode(Mode.HEAT);
        // Giving the new power while the pillar man is in HEAT must succeed and save HEAT as the
        // previous mode.
        assertTrue(h.power.givePower(AddonPowers.ULTIMATE_LIFEFORM.get()));
        assertEquals(Mode.HEAT, h.data().getPreviousMode());
        assertEquals(5, h.player.func_233637_b_(Attributes.field_233823_f_));
        ControlScheme scheme = new ControlScheme();
        // Filling a fresh control scheme must put the three HEAT mode actions on the left-click
        // hotbar, in this order.
        AddonPowers.ULTIMATE_LIFEFORM.get().clAddMissingActions(scheme, h.power);
        assertEquals(List.of(UltimateLifeformActions.ERRATIC_BLAZE_KING.get(), UltimateLifeformActions.SELF_DETONATION.get(),
                UltimateLifeformActions.GIANT_CARTHWHEEL_PRISON.get()), scheme.hotbars.get(ControlScheme.Hotbar.LEFT_CLICK));
    }

    @Test
    void dataSurvivesSaveAndLoad() {
        UltimateLifeformData data = new TestHost().data();
        data.setCurrentHamonCharge(3000);
        data.setArmorType(ArmorType.FIRE);
        data.addFireDamageCount();
        data.summonedRabbitsCount = 2;
        data.summonedPhantomsCount = 3;
        data.summonedRabbitsLifetime = 40;
        data.summonedPhantomsLifetime = 50;
        data.isFlying = true;
        data.setPreviousMode(Mode.WIND);
        data.setStoneFormEnabled(true);
        CompoundNBT nbt = data.writeNBT();
        UltimateLifeformData loaded = new TestHost().data();
        loaded.readNBT(nbt);
        // Writing the loaded copy must give the same NBT, so every saved field, not only the ones
        // asserted after, survives the round trip.
        assertEquals(nbt, loaded.writeNBT());
        assertEquals(3000, loaded.getHamonCharge());
        assertEquals(3, loaded.getSummonedPhantomsCount());
        assertEquals(ArmorType.FIRE, loaded.getCurrentType());
        assertEquals(Mode.WIND, loaded.getPreviousMode());
        assertTrue(loaded.isStoneFormEnabled() && loaded.isFlying());
    }

    @Test
    void dataTickDrainsChargeKeepsNightVisionAndSpawnsQueuedSummons() {
        TestHost h = new TestHost();
        UltimateLifeformData data = h.data();
        data.setCurrentHamonCharge(1000);
        // With the cooldown at 599, the first tick leaves the charge at 1000, and the next tick
        // drains it to 900.
        data.hamonCooldown = 599;
        data.toggleNightVision();
        UltimateLifeformKillerRabbitEntity rabbit = new UltimateLifeformKillerRabbitEntity(InitEntities.ULTIMATE_LIFEFORM_RABBIT.get(), h.world);
        data.toBeSummonedRabbits.add(rabbit);
        h.tick(1);
        assertEquals(1000, data.getHamonCharge());
        // The queued rabbit is spawned into the world under its own id and taken off the queue
        // during the same tick.
        assertSame(rabbit, h.world.func_73045_a(rabbit.func_145782_y()));
        assertTrue(data.toBeSummonedRabbits.isEmpty());
        assertTrue(h.player.func_70644_a(Effects.field_76439_r));
        h.tick(1);
        assertEquals(900, data.getHamonCharge());
    }

    @Test
    void hotbarsShowTheStartingActionsAndThoseOfTheModeLastSetWithTheirGreenSelection() {
        TestHost h = new TestHost();
        // Setting LIGHT puts LIGHT_FLASH on the right-click hotbar; setting HEAT then adds the
        // HEAT actions on the left while BLADE_SLASH stays off.
        PillarmanModeCommand.setMode(new CommandSource(), List.of(h.player), Mode.LIGHT);
        assertTrue(h.power.getHotbar(ControlScheme.Hotbar.RIGHT_CLICK).containsKey(UltimateLifeformActions.LIGHT_FLASH.get()));
        PillarmanModeCommand.setMode(new CommandSource(), List.of(h.player), Mode.HEAT);
        Map<Action<INonStandPower>, Boolean> left = h.power.getHotbar(ControlScheme.Hotbar.LEFT_CLICK);
        assertTrue(left.containsKey(UltimateLifeformActions.HEAVY_PUNCH.get()) && left.containsKey(UltimateLifeformActions.GIANT_CARTHWHEEL_PRISON.get()));
        assertFalse(left.containsKey(UltimateLifeformActions.BLADE_SLASH.get()));
        h.data().setStoneFormEnabled(true);
        // Map values are the green selection flag: true for stone form once enabled, false for
        // night vision, which was never toggled.
        Map<Action<INonStandPower>, Boolean> right = h.power.getHotbar(ControlScheme.Hotbar.RIGHT_CLICK);
        assertTrue(right.get(UltimateLifeformActions.STONE_FORM.get()));
        assertFalse(right.get(UltimateLifeformActions.NIGHT_VISION.get()));
    }

    @Test
    void aMobWithThePowerKeepsWalkingOnWaterTickAfterTick() {
        TestHost h = new TestHost();
        // A 3 by 3 square of water at height 63, x from -1 to 1 and z from 1 to 3, holds the mob
        // up.
        for (int x = -1; x <= 1; x++) for (int z = 1; z <= 3; z++) h.world.func_175656_a(new BlockPos(x, 63, z), Blocks.WATER.func_176223_P());
        NonStandPower power = NonStandPower.of(h.mob);
        power.givePower(AddonPowers.ULTIMATE_LIFEFORM.get());
        UltimateLifeformData data = power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).get();
        data.setCurrentHamonCharge(data.getMaxULFHamonCharge());
        SimpleChannel.HANDLED.clear();
        h.tick(20);
        assertTrue(h.mob.func_233570_aj_());
        // Across 20 ticks exactly one liquid-walking packet is sent, so it goes out once at the
        // start rather than each tick.
        assertEquals(1, SimpleChannel.HANDLED.stream().filter(UltimateLifeformLiquidWalkingPacket.class::isInstance).count());
        assertTrue(data.getHamonCharge() > data.getMaxULFHamonCharge() - 100); // 50 to start, then 1 a time
    }

    @Test
    void aPlayerWhoStartsTrackingTheUserIsSentItsData() {
        TestHost h = new TestHost();
        h.data().setArmorType(ArmorType.NORMAL);
        SimpleChannel.HANDLED.clear();
        // A server player starting to track the user must trigger exactly one data packet.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(new ServerPlayerEntity(h.world), h.player));
        assertEquals(1, SimpleChannel.HANDLED.stream().filter(UltimateLifeformDataPacket.class::isInstance).count());
    }
}
