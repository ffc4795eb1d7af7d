/*
 * Tests the addon's own classes end to end in a TestHost world: a common config value that decides
 * the sky launch, the packets and their client handlers, the entity Hamon charge capability with
 * its saving, and the Sendo, Turquoise Blue and tentacle entities. Packet tests point Minecraft's
 * client world at a fresh ClientWorld holding a mirror entity, because the handlers look entities
 * up there by id. all() gathers entities of one type in a box around the spawn.
 */
package com.mideza.rotp_ul;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.power.impl.nonstand.NonStandPower;
import com.mideza.rotp_ul.capability.EntityUltimateHamonChargeCap;
import com.mideza.rotp_ul.capability.EntityUltimateHamonChargeCapProvider;
import com.mideza.rotp_ul.entity.hamon.UltimateHamonSendoOverdriveEntity;
import com.mideza.rotp_ul.entity.hamon.UltimateHamonTurquoiseBlueOverdriveEntity;
import com.mideza.rotp_ul.entity.projectile.SquidTentacleProjectileEntity;
import com.mideza.rotp_ul.init.AddonPowers;
import com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform.UltimateLifeformActions;
import com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform.UltimateLifeformData;
import com.mideza.rotp_ul.network.AddonPackets;
import com.mideza.rotp_ul.network.UltimateHamonEntityChargePacket;
import com.mideza.rotp_ul.network.UltimateLifeformDataPacket;
import com.mideza.rotp_ul.network.UltimateLifeformLiquidWalkingPacket;
import com.mideza.rotp_ul.util.UltimateHamonCharge;

import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.Effects;
import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraftforge.fml.network.simple.SimpleChannel;

/** The jobs of the classes written for issue 3 (config, packets, entity charge, the three entities). */
class OwnClassesTest {
    /**
     * Shared by every test in the JVM, so any test that changes a value must put it back.
     */
    private static final AddonConfig.Common CONFIG = AddonConfig.getCommonConfigInstance(false);

    private static <T extends Entity> List<T> all(TestHost host, Class<T> type) {
        // The box is 32 blocks across around the origin and spans heights 0 to 320, wide enough
        // for every entity these tests spawn.
        return host.world.func_217357_a(type, new AxisAlignedBB(-16, 0, -16, 16, 320, 16));
    }

    @Test
    void configPercentDecidesSkyLaunch() {
        TestHost host = new TestHost();
        try {
            // At 40% energy / health only a config of 50 launches (the default is 20).
            CONFIG.skyLaunchEnergyPercent.set(50);
            // Consuming 60% leaves 40% energy, and the mob is likewise set to 40% of its max
            // health.
            host.power.consumeEnergy(host.power.getMaxEnergy() * 0.6F);
            host.mob.func_70606_j(host.mob.func_110138_aP() * 0.4F);
            // A power 1 explosion with no block damage, 1 block from the player at z 0.5 and 1
            // block from the mob at z 2.5.
            host.world.func_217385_a(null, 0.5, 64, 1.5, 1, Explosion.Mode.NONE);
            assertTrue(host.player.func_70644_a(Effects.field_188424_y));
            assertTrue(host.mob.func_70644_a(Effects.field_188424_y));
        } finally {
            // Restored in finally so that a failed assert does not leave 50 for later tests.
            CONFIG.skyLaunchEnergyPercent.set(20);
        }
    }

    @Test
    void packetsReachTheirHandlersOnTheClient() {
        TestHost host = new TestHost();
        ClientWorld clientWorld = new ClientWorld();
        // Handlers resolve entities in Minecraft's client world, so the mirror must be added
        // there, and the packets carry the mirror's id, not the server player's.
        Minecraft.func_71410_x().field_71441_e = clientWorld;
        ClientPlayerEntity mirror = new ClientPlayerEntity(clientWorld);
        clientWorld.func_217376_c(mirror);
        // The mirror needs its own ultimate lifeform data for the data packet to fill.
        NonStandPower.of(mirror).givePower(AddonPowers.ULTIMATE_LIFEFORM.get());
        UltimateLifeformData clientData = NonStandPower.of(mirror).getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).get();
        int id = mirror.func_145782_y();
        // Distinct values, so the client can only match them if the packet carried them across.
        host.data().setCurrentHamonCharge(1234);
        host.data().healthDebuff = 3;

        // Each of the three send helpers is used once, and all three must reach their handlers for
        // the asserts below to pass.
        AddonPackets.sendToClient(new UltimateLifeformDataPacket(host.data(), id), host.player);
        AddonPackets.sendToClientsTracking(new UltimateLifeformLiquidWalkingPacket(id, true), host.player);
        AddonPackets.sendToClientsTrackingAndSelf(UltimateHamonEntityChargePacket.entityCharge(id, true), host.player);
        assertEquals(1234, clientData.getHamonCharge());
        assertEquals(3, clientData.healthDebuff);
        assertTrue(clientData.isWaterWalking());
        assertTrue(mirror.getCapability(EntityUltimateHamonChargeCapProvider.CAPABILITY)
                .map(EntityUltimateHamonChargeCap::hasHamonCharge).orElse(false));
    }

    @Test
    void chargedEntityHurtsWhatTouchesItAndKeepsTheChargeThroughSaving() {
        TestHost host = new TestHost();
        host.data().setCurrentHamonCharge(1000);
        // The golem stands at (1.5, 64, 3), touching the mob at (0.5, 64, 2.5).
        IronGolemEntity touching = new IronGolemEntity(EntityType.IRON_GOLEM, host.world);
        touching.func_70012_b(1.5, 64, 3, 0, 0);
        host.world.func_217376_c(touching);
        // the plant infusion hands off to the organism infusion, which charges the mob
        assertTrue(host.perform(UltimateLifeformActions.HAMON_PLANT_INFUSION.get()).isPositive());
        host.tick(5);
        assertTrue(touching.func_110143_aJ() < touching.func_110138_aP());
        // The charged mob is left out of its own charge's damage and stays at full health.
        assertEquals(host.mob.func_110138_aP(), host.mob.func_110143_aJ());

        IronGolemEntity restored = new IronGolemEntity(EntityType.IRON_GOLEM, host.world);
        // Saving the mob and loading it into a new golem checks that the capability writes and
        // reads the charge: damage 1 and 400 initial ticks survive.
        restored.func_70020_e(host.mob.func_189511_e(new CompoundNBT()));
        UltimateHamonCharge charge = restored.getCapability(EntityUltimateHamonChargeCapProvider.CAPABILITY).resolve().get().getHamonCharge();
        assertEquals(1F, charge.getDamage());
        assertEquals(400, charge.getInitialTicks());
    }

    @Test
    void sendoWavesCrossTheStruckFaceThenEnd() {
        TestHost host = new TestHost();
        host.data().setCurrentHamonCharge(2000);
        host.player.field_70125_A = 90; // looking down at the floor
        float userHealth = host.player.func_110143_aJ();
        assertTrue(host.power.clickAction(UltimateLifeformActions.SENDO_OVERDRIVE.get(), false,
                new ActionTarget(new BlockPos(0, 63, 0), Direction.UP)).isPositive());
        // 100 ticks lets every wave run out, after which no Sendo entity may remain.
        host.tick(100);
        // 8 waves of 1.125 (a fifth for a golem) reach the mob 2 blocks away once each; the user is spared
        assertEquals(host.mob.func_110138_aP() - 8 * 1.125F * 0.2F, host.mob.func_110143_aJ(), 0.01F);
        assertEquals(userHealth, host.player.func_110143_aJ());
        assertTrue(all(host, UltimateHamonSendoOverdriveEntity.class).isEmpty());
        assertTrue(host.data().getHamonCharge() < 2000);
    }

    @Test
    void turquoiseWaveHurtsUnderwaterAndFadesOutOfWater() {
        TestHost host = new TestHost();
        host.data().setCurrentHamonCharge(2000);
        // Fills a water box from x -3 to 3, y 64 to 67 and z -3 to 6, so both the player at z 0.5
        // and the mob at z 2.5 are under water.
        for (int x = -3; x <= 3; x++) for (int y = 64; y <= 67; y++) for (int z = -3; z <= 6; z++)
            host.world.func_175656_a(new BlockPos(x, y, z), Blocks.WATER.func_176223_P());
        assertTrue(host.perform(UltimateLifeformActions.TURQUOISE_BLUE_OVERDRIVE.get()).isPositive());
        assertTrue(host.data().getHamonCharge() < 2000);
        host.tick(2);
        // After 2 ticks the mob has lost 10 × 0.2 = 2 health, the golem taking a fifth of the 10.
        assertEquals(host.mob.func_110138_aP() - 10 * 0.2F, host.mob.func_110143_aJ(), 0.01F);
        assertFalse(all(host, UltimateHamonTurquoiseBlueOverdriveEntity.class).isEmpty());
        // After 10 more ticks the wave entity is gone.
        host.tick(10);
        assertTrue(all(host, UltimateHamonTurquoiseBlueOverdriveEntity.class).isEmpty());
    }

    @Test
    void tentaclesShootFromBothSidesAndHitTheMob() {
        TestHost host = new TestHost();
        assertTrue(host.perform(UltimateLifeformActions.TENTACLES.get()).isPositive());
        List<SquidTentacleProjectileEntity> tentacles = all(host, SquidTentacleProjectileEntity.class);
        // Eight tentacles, half of them flagged isRight, so four come from each side.
        assertEquals(8, tentacles.size());
        assertEquals(4, tentacles.stream().filter(t -> t.isRight).count());
        host.tick(10);
        assertTrue(host.mob.func_110143_aJ() < host.mob.func_110138_aP());
    }

    @Test
    void aPacketIsMarkedHandledAndItsHandlerWorkRunsOnTheReceivingSide() {
        TestHost host = new TestHost();
        ClientWorld clientWorld = new ClientWorld();
        Minecraft.func_71410_x().field_71441_e = clientWorld;
        // A mob in the client world, so the charge packet's handler can find it by id.
        IronGolemEntity mirror = new IronGolemEntity(EntityType.IRON_GOLEM, clientWorld);
        clientWorld.func_217376_c(mirror);
        // Cleared so the size check counts only this one packet.
        SimpleChannel.HANDLED.clear();
        AddonPackets.sendToClientsTracking(UltimateHamonEntityChargePacket.entityCharge(mirror.func_145782_y(), true), host.player);
        assertEquals(1, SimpleChannel.HANDLED.size());
        assertTrue(mirror.getCapability(EntityUltimateHamonChargeCapProvider.CAPABILITY).map(EntityUltimateHamonChargeCap::hasHamonCharge).orElse(false));
    }
}
