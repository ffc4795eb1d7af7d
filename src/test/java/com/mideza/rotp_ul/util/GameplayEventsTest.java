/*
 * Drives a TestHost world, with its player and mob, through ticks, joins, deaths and hits, then
 * checks what the addon's handlers left behind: capability charges, summon counts and spawned
 * entities, dropped items, effects, health, and counters on the Ultimate Lifeform data. Each test
 * builds its own TestHost. The only value set outside it is the common config's essence drop
 * share, which one test changes and then puts back.
 */
package com.mideza.rotp_ul.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.github.standobyte.jojo.init.ModStatusEffects;
import com.github.standobyte.jojo.init.power.non_stand.ModPowers;
import com.github.standobyte.jojo.power.impl.nonstand.NonStandPower;
import com.mideza.rotp_ul.AddonConfig;
import com.mideza.rotp_ul.TestHost;
import com.mideza.rotp_ul.capability.EntityUltimateHamonChargeCap;
import com.mideza.rotp_ul.capability.EntityUltimateHamonChargeCapProvider;
import com.mideza.rotp_ul.entity.lifeforms.UltimateLifeformKillerRabbitEntity;
import com.mideza.rotp_ul.entity.lifeforms.UltimateLifeformPhantomEntity;
import com.mideza.rotp_ul.init.AddonPowers;
import com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform.UltimateLifeformData;
import com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform.UltimateLifeformData.ArmorType;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.PickaxeItem;
import net.minecraft.util.DamageSource;

class GameplayEventsTest {
    @Test
    void worldTickRunsEntityChargesDown() {
        TestHost host = new TestHost();
        EntityUltimateHamonChargeCap charge = host.mob.getCapability(EntityUltimateHamonChargeCapProvider.CAPABILITY).resolve().get();
        // With these arguments the charge must still be present after four ticks and gone after
        // the fifth, so the two assertions pin the exact tick at which the world tick's countdown
        // ends it.
        charge.setHamonCharge(1, 5, host.player, 0);
        host.tick(4);
        assertTrue(charge.hasHamonCharge());
        host.tick(1);
        assertFalse(charge.hasHamonCharge());
    }

    @Test
    void joiningTheWorldBringsBackTheSummons() {
        TestHost host = new TestHost();
        // A fresh player gets the power before it joins the world, so the stored counts set below
        // are all the join has to turn into entities.
        ServerPlayerEntity player = new ServerPlayerEntity(host.world);
        NonStandPower power = NonStandPower.of(player);
        power.givePower(AddonPowers.ULTIMATE_LIFEFORM.get());
        UltimateLifeformData data = power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).get();
        // Two rabbits and one phantom are recorded as summoned, and after one tick exactly that
        // many of each are expected within three blocks of the player.
        data.summonedRabbitsCount = 2;
        data.summonedPhantomsCount = 1;
        host.world.func_217376_c(player);
        assertTrue(host.world.func_217357_a(UltimateLifeformPhantomEntity.class, player.func_174813_aQ().func_186662_g(3)).isEmpty()); // queued until the user's tick
        host.tick(1);
        assertEquals(2, host.world.func_217357_a(UltimateLifeformKillerRabbitEntity.class, player.func_174813_aQ().func_186662_g(3)).size());
        assertEquals(1, host.world.func_217357_a(UltimateLifeformPhantomEntity.class, player.func_174813_aQ().func_186662_g(3)).size());
    }

    @Test
    void deathWhereThePowerIsLostDropsTheEssencesAndEndsTheSummons() {
        TestHost host = new TestHost();
        UltimateLifeformData data = host.data();
        data.summonedRabbitsCount = 3;
        data.healthDebuff = 2;
        host.player.func_70107_b(0.5, 300, 0.5);
        // An essence drop share of 1.0 applies to this hit only; the finally block returns it to
        // 0.25 even if the hit throws, so other tests run with that value.
        AddonConfig.getCommonConfigInstance(false).ulfEssenceDropPercent.set(1.0);
        try {
            host.player.func_70097_a(DamageSource.field_76380_i, 1000);
        } finally {
            AddonConfig.getCommonConfigInstance(false).ulfEssenceDropPercent.set(0.25);
        }
        // With the share at 1.0, seven item entities are expected within a block of the player,
        // and both the summon count and the health debuff are expected to be back at zero.
        assertEquals(7, host.world.func_217357_a(ItemEntity.class, host.player.func_174813_aQ().func_186662_g(1)).size());
        assertEquals(0, data.summonedRabbitsCount);
        assertEquals(0, data.healthDebuff);
    }

    @Test
    void flyingAboveHeight256FreezesAndHurts() {
        TestHost host = new TestHost();
        host.player.func_70107_b(0.5, 300, 0.5);
        // One tick at height 300 is expected to add the FREEZE effect and to take the player below
        // the 20 health it starts with.
        host.tick(1);
        assertTrue(host.player.func_70644_a(ModStatusEffects.FREEZE.get()));
        assertTrue(host.player.func_110143_aJ() < 20);
    }

    @Test
    void voidHurtsThreeTimesAndAPickaxeFiveTimesInStoneForm() {
        TestHost host = new TestHost();
        // The player starts at 20 health, so the expected 14 means the void hit of 2 lands as 6,
        // three times its amount.
        host.player.func_70097_a(DamageSource.field_76380_i, 2);
        assertEquals(14, host.player.func_110143_aJ(), 1e-4);
        host.data().stoneForm = true;
        host.mob.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(new PickaxeItem(new Item.Properties())));
        // The second hit is expected to land in full once this field is zeroed: with stone form on
        // and a pickaxe in the mob's hand, the hit of 2 should take 10, leaving 14 - 10 = 4.
        host.player.field_70172_ad = 0;
        host.player.func_70097_a(DamageSource.func_76358_a(host.mob), 2);
        assertEquals(4, host.player.func_110143_aJ(), 1e-4);
    }

    @Test
    void aMobWithThePowerIsHurtLikeAPlayer() {
        TestHost host = new TestHost();
        // Here the mob, not the player, gets the power and stone form, and the player holds the
        // pickaxe, so the same five-fold rule is checked on a non-player: a hit of 2 takes 10.
        NonStandPower power = NonStandPower.of(host.mob);
        power.givePower(AddonPowers.ULTIMATE_LIFEFORM.get());
        UltimateLifeformData data = power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).get();
        data.stoneForm = true;
        host.player.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(new PickaxeItem(new Item.Properties())));
        float health = host.mob.func_110143_aJ();
        host.mob.func_70097_a(DamageSource.func_76365_a(host.player), 2);
        assertEquals(health - 10, host.mob.func_110143_aJ(), 1e-4);
        // After the power is swapped for Pillar Man, a second hit of 2 is expected to take only 2
        // more, 12 in total, so the multiplier depends on this addon's power being held.
        power.clear();
        power.givePower(ModPowers.PILLAR_MAN.get());
        host.mob.field_70172_ad = 0;
        host.mob.func_70097_a(DamageSource.func_76365_a(host.player), 2);
        assertEquals(health - 12, host.mob.func_110143_aJ(), 1e-4);
    }

    @Test
    void fireArmorWardsOffFireAndCountsIt() {
        TestHost host = new TestHost();
        host.data().setArmorType(ArmorType.FIRE);
        // Fire armor should make the fire hit report false and leave health at 20, while the data
        // still counts one warded-off fire hit.
        assertFalse(host.player.func_70097_a(DamageSource.field_76371_c, 4));
        assertEquals(20, host.player.func_110143_aJ(), 1e-4);
        assertEquals(1, host.data().getFireDamageCount());
    }
}
