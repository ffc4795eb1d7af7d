/*
 * Checks the addon's entities by spawning them in a TestHost world and stepping that world tick by
 * tick. The checks cover the scale projectile and hamon block charge, which hurt the host's mob,
 * and the guardian laser end, which follows its owner and runs out. They cover the summoned rabbit
 * and phantom, which are counted in the owner's data, return after 600 ticks, defend the owner and
 * raise the health debuff on death. They also cover summons kept through NBT and the attributes
 * set up in InitEntities.
 */
package com.mideza.rotp_ul.entity;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.mideza.rotp_ul.TestHost;
import com.mideza.rotp_ul.entity.hamon.UltimateHamonBlockChargeEntity;
import com.mideza.rotp_ul.entity.lifeforms.UltimateLifeformKillerRabbitEntity;
import com.mideza.rotp_ul.entity.lifeforms.UltimateLifeformPhantomEntity;
import com.mideza.rotp_ul.entity.projectile.GuardianLaserEndEntity;
import com.mideza.rotp_ul.entity.projectile.UltimateLifeformScaleProjectileEntity;
import com.mideza.rotp_ul.init.InitEntities;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;

class EntitiesTest {
    @Test
    void scaleProjectileHurtsWhatItHits() {
        TestHost host = new TestHost();
        UltimateLifeformScaleProjectileEntity scale = new UltimateLifeformScaleProjectileEntity(host.player, host.world);
        // The scale is fired from the player at speed 1.5 with no spread; within five ticks it
        // must hit the mob, end, and leave the mob below full health.
        scale.shootFromRotation(host.player, 1.5F, 0);
        host.world.func_217376_c(scale);
        host.tick(5);
        assertFalse(scale.func_70089_S());
        assertTrue(host.mob.func_110143_aJ() < host.mob.func_110138_aP());
    }

    @Test
    void guardianLaserEndFollowsItsOwnerUntilItsLifespanEnds() {
        TestHost host = new TestHost();
        GuardianLaserEndEntity end = new GuardianLaserEndEntity(InitEntities.GUARDIAN_LASER_END.get(), host.world);
        end.setOwner(host.player);
        end.setLifespan(10);
        host.world.func_217376_c(end);
        // The owner is moved to 3.5, 64, 3.5 facing 90 with pitch 10, so the end must move with
        // it.
        host.player.func_70012_b(3.5, 64, 3.5, 90, 10);
        host.tick(1);
        // After one tick the end must sit exactly 0.2 above the owner point given for partial tick
        // 1, with zero squared distance, and share the owner's 90.
        assertEquals(0, end.func_213303_ch().func_72436_e(host.player.func_174824_e(1).func_72441_c(0, 0.2, 0)), 1e-9);
        assertEquals(90, end.field_70177_z);
        // The lifespan was set to 10, so twelve more ticks are enough for the end to be gone.
        host.tick(12);
        assertFalse(end.func_70089_S());
    }

    @Test
    void guardianLaserEndWithoutAnOwnerRunsOutBesideAPlayer() {
        TestHost host = new TestHost();
        GuardianLaserEndEntity end = new GuardianLaserEndEntity(InitEntities.GUARDIAN_LASER_END.get(), host.world);
        host.world.func_217376_c(end);
        // With no owner set, the end must be gone within two ticks.
        host.tick(2);
        assertFalse(end.func_70089_S());
    }

    @Test
    void killerRabbitDefendsItsOwnerReturnsAfter600TicksAndItsDeathRaisesTheDebuff() {
        TestHost host = new TestHost();
        UltimateLifeformKillerRabbitEntity guard = new UltimateLifeformKillerRabbitEntity(InitEntities.ULTIMATE_LIFEFORM_RABBIT.get(), host.world);
        UltimateLifeformKillerRabbitEntity old = new UltimateLifeformKillerRabbitEntity(InitEntities.ULTIMATE_LIFEFORM_RABBIT.get(), host.world);
        for (UltimateLifeformKillerRabbitEntity rabbit : new UltimateLifeformKillerRabbitEntity[] {guard, old}) {
            rabbit.setOwner(host.player);
            rabbit.setSummonedFromAbility();
            rabbit.func_70012_b(-2.5, 64, 0.5, 0, 0);
            host.world.func_217376_c(rabbit);
        }
        // The owner's count is set by hand to match the two rabbits spawned, so the return and the
        // death each decrement it visibly: 2 to 1 to 0.
        host.data().summonedRabbitsCount = 2;
        // Starting the old rabbit at 600 ticks alive makes it due to return, so within 60 ticks it
        // is gone and counted off.
        old.ticksAlive = 600;
        host.tick(60);
        assertFalse(old.func_70089_S());
        assertEquals(1, host.data().summonedRabbitsCount);
        // The mob hurts the owner, and one tick later the remaining rabbit must target that mob.
        host.player.func_70097_a(DamageSource.func_76358_a(host.mob), 1);
        host.tick(1);
        assertSame(host.mob, guard.func_70638_az());
        guard.func_70097_a(DamageSource.field_76380_i, 100);
        // Killing the last rabbit brings the count to zero and raises the health debuff to 1 from
        // a fresh host.
        assertEquals(0, host.data().summonedRabbitsCount);
        assertEquals(1, host.data().healthDebuff);
    }

    @Test
    void phantomDefendsItsOwnerReturnsAfter600TicksAndItsDeathRaisesTheDebuff() {
        TestHost host = new TestHost();
        UltimateLifeformPhantomEntity old = phantom(host);
        old.ticksAlive = 600;
        host.data().summonedPhantomsCount = 2;
        host.tick(60);
        assertFalse(old.func_70089_S());
        assertEquals(1, host.data().summonedPhantomsCount);
        // The player's health must still be 20 after the returning phantom leaves.
        assertEquals(20, host.player.func_110143_aJ()); // the owner is not attacked on its return
        UltimateLifeformPhantomEntity guard = phantom(host);
        host.tick(2);
        host.player.func_70097_a(DamageSource.func_76358_a(host.mob), 1);
        host.tick(1);
        assertSame(host.mob, guard.func_70638_az());
        guard.func_70097_a(DamageSource.field_76380_i, 100);
        assertEquals(0, host.data().summonedPhantomsCount);
        // The phantom's death leaves the health debuff at 2 in this fresh host, against 1 for the
        // rabbit.
        assertEquals(2, host.data().healthDebuff);
    }

    /**
     * Spawns an owned, ability-summoned phantom three blocks above the height the rabbits use, at
     * -2.5, 67, 0.5.
     */
    static UltimateLifeformPhantomEntity phantom(TestHost host) {
        UltimateLifeformPhantomEntity phantom = new UltimateLifeformPhantomEntity(InitEntities.ULTIMATE_LIFEFORM_PHANTOM.get(), host.world);
        phantom.setOwner(host.player);
        phantom.setSummonedFromAbility();
        phantom.func_70012_b(-2.5, 67, 0.5, 0, 0);
        host.world.func_217376_c(phantom);
        return phantom;
    }

    @Test
    void summonsKeepTheirOwnerThroughSavingAndLoading() {
        TestHost host = new TestHost();
        UltimateLifeformKillerRabbitEntity rabbit = new UltimateLifeformKillerRabbitEntity(InitEntities.ULTIMATE_LIFEFORM_RABBIT.get(), host.world);
        rabbit.setOwner(host.player);
        rabbit.setSummonedFromAbility();
        UltimateLifeformPhantomEntity phantom = phantom(host);
        phantom.func_70106_y();
        LivingEntity[] loaded = {new UltimateLifeformKillerRabbitEntity(InitEntities.ULTIMATE_LIFEFORM_RABBIT.get(), host.world),
                new UltimateLifeformPhantomEntity(InitEntities.ULTIMATE_LIFEFORM_PHANTOM.get(), host.world)};
        // Each fresh entity reads the NBT the original wrote; if the owner is kept, the loaded
        // summons are still alive five ticks after being added.
        loaded[0].func_70020_e(rabbit.func_189511_e(new CompoundNBT()));
        loaded[1].func_70020_e(phantom.func_189511_e(new CompoundNBT()));
        for (LivingEntity summon : loaded) host.world.func_217376_c(summon);
        host.tick(5);
        for (LivingEntity summon : loaded) assertTrue(summon.func_70089_S());
    }

    @Test
    void summonsGetTheirAttributesFromInitEntities() {
        TestHost host = new TestHost();
        for (LivingEntity summon : new LivingEntity[] {new UltimateLifeformKillerRabbitEntity(InitEntities.ULTIMATE_LIFEFORM_RABBIT.get(), host.world),
                new UltimateLifeformPhantomEntity(InitEntities.ULTIMATE_LIFEFORM_PHANTOM.get(), host.world)}) {
            // Both summon types must get the values 10 and 0.5 for these two attributes as soon as
            // they are constructed, before being added to a world.
            assertEquals(10, summon.func_233637_b_(Attributes.field_233823_f_));
            assertEquals(0.5, summon.func_233637_b_(Attributes.field_233821_d_));
        }
    }

    @Test
    void hamonBlockChargeHurtsWhatTouchesItUntilItRunsOut() {
        TestHost host = new TestHost();
        UltimateHamonBlockChargeEntity charge = new UltimateHamonBlockChargeEntity(host.world, new BlockPos(0, 63, 2));
        // A charge at 0, 63, 2 set up with 10 and 20 by the player: one tick is enough to hurt the
        // mob, and it is gone after 20 more.
        charge.setCharge(10, 20, host.player, 0);
        host.world.func_217376_c(charge);
        host.tick(1);
        assertTrue(host.mob.func_110143_aJ() < host.mob.func_110138_aP());
        host.tick(20);
        assertFalse(charge.func_70089_S());
    }
}
