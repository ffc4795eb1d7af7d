/*
 * Tests how a shooter's hamon charge passes into projectiles. Adding a snowball, egg or water
 * bottle thrown by the host's player takes part of the player's charge, and the charged projectile
 * then hurts on hit or hands the charge on. A charged snowball also keeps its charge through
 * saving and is announced to tracking players while it lasts. chargeSent reads
 * SimpleChannel.HANDLED, so tests clear that list just before the step they check.
 */
package com.mideza.rotp_ul.capability;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.mideza.rotp_ul.TestHost;
import com.mideza.rotp_ul.network.UltimateHamonEntityChargePacket;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.passive.ChickenEntity;
import net.minecraft.entity.projectile.EggEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.entity.projectile.SnowballEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.network.simple.SimpleChannel;

class ProjectileChargeTest {
    /**
     * The snowball is owned by the player, given motion (0, 0, 0.5) and not yet added, so the
     * caller decides when it joins the world.
     */
    static SnowballEntity snowball(TestHost host) {
        SnowballEntity snowball = new SnowballEntity(EntityType.field_200746_al, host.world);
        snowball.func_212361_a(host.player);
        snowball.func_70107_b(0.5, 65, 1);
        snowball.func_213293_j(0, 0, 0.5);
        return snowball;
    }

    /**
     * Only a charge packet with hasCharge set counts; a packet without a charge leaves this false.
     */
    static boolean chargeSent() {
        return SimpleChannel.HANDLED.stream().anyMatch(msg -> msg instanceof UltimateHamonEntityChargePacket && ((UltimateHamonEntityChargePacket) msg).hasCharge);
    }

    @Test
    void shooterChargeGoesIntoTheProjectileWhichHitsWithItAndKeepsItThroughSaveAndTrackingUntilItWearsOff() {
        TestHost host = new TestHost();
        host.data().setCurrentHamonCharge(1000);
        SnowballEntity snowball = snowball(host);
        // The list is cleared just before the join so that only packets from this snowball count.
        SimpleChannel.HANDLED.clear();
        host.world.func_217376_c(snowball);
        assertTrue(chargeSent());
        // 1000 becomes 500, so joining took half of the shooter's charge.
        assertEquals(500, host.data().getHamonCharge());

        // The snowball is saved before the ticks, so the tag holds the charge it had in flight.
        CompoundNBT saved = snowball.func_189511_e(new CompoundNBT());
        host.tick(5);
        assertTrue(host.mob.func_110143_aJ() < host.mob.func_110138_aP());

        SnowballEntity loaded = snowball(host);
        loaded.func_70020_e(saved);
        loaded.func_70107_b(6, 70, 6); // away from the mob
        // With the shooter at 0, any charge the loaded copy carries must come from the saved tag.
        host.data().setCurrentHamonCharge(0); // not charged anew as it joins
        host.world.func_217376_c(loaded);
        SimpleChannel.HANDLED.clear();
        // StartTracking is posted straight on the Forge bus to simulate the player starting to
        // track the copy.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(host.player, loaded));
        assertTrue(chargeSent());
        host.tick(25); // a snowball's charge lasts 20 ticks
        SimpleChannel.HANDLED.clear();
        // After 25 ticks the 20-tick charge has run out, so a new tracking event must send no
        // charged packet.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(host.player, loaded));
        assertFalse(chargeSent());
    }

    @Test
    void aChargedEggThrownAtTheFloorHandsItsWholeChargeToItsChicken() {
        TestHost host = new TestHost();
        host.data().setCurrentHamonCharge(1000);
        EggEntity egg = new EggEntity(EntityType.field_200751_aq, host.world);
        egg.func_212361_a(host.player);
        egg.func_70107_b(3.5, 64.5, 0.5);
        egg.func_213293_j(0, -1, 0);
        host.world.func_217376_c(egg);
        host.tick(2);
        // The chicken is created with a null type and placed where the egg lands. It must receive
        // a charge whose damage is 18.
        ChickenEntity chicken = new ChickenEntity(null, host.world);
        chicken.func_70107_b(3.5, 64, 0.5);
        host.world.func_217376_c(chicken);
        assertEquals(18, chicken.getCapability(EntityUltimateHamonChargeCapProvider.CAPABILITY).resolve().get().getHamonCharge().getDamage());
    }

    @Test
    void aChargedWaterBottleSplashesHamonAround() {
        TestHost host = new TestHost();
        host.data().setCurrentHamonCharge(1000);
        PotionEntity potion = new PotionEntity(EntityType.field_200754_at, host.world);
        ItemStack water = new ItemStack(Items.field_151069_bo);
        // The "Potion" tag with the water id marks the thrown bottle as water.
        water.func_196082_o().func_74778_a("Potion", "minecraft:water");
        potion.func_213884_b(water);
        potion.func_212361_a(host.player);
        potion.func_70107_b(0.5, 64.5, 1.5);
        potion.func_213293_j(0, -0.5, 0);
        host.world.func_217376_c(potion);
        // 1000 becomes 250, so this join took three quarters of the charge.
        assertEquals(250, host.data().getHamonCharge());
        host.tick(3);
        assertTrue(host.mob.func_110143_aJ() < host.mob.func_110138_aP());
    }

    @Test
    void aReloadedChargedProjectileKeepsItsShooter() {
        TestHost host = new TestHost();
        host.data().setCurrentHamonCharge(1000);
        SnowballEntity snowball = snowball(host);
        host.world.func_217376_c(snowball);
        SnowballEntity loaded = new SnowballEntity(EntityType.field_200746_al, host.world);
        // The copy is loaded from the original's saved tag, and the original is removed before the
        // copy joins. The hit therefore relies on what the tag restores.
        loaded.func_70020_e(snowball.func_189511_e(new CompoundNBT()));
        snowball.func_70106_y();
        loaded.func_70107_b(0.5, 65, 1);
        loaded.func_213293_j(0, 0, 0.5);
        host.world.func_217376_c(loaded);
        host.tick(5);
        assertTrue(host.mob.func_110143_aJ() < host.mob.func_110138_aP());
    }
}
