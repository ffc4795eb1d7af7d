/*
 * Checks the pillar-man mode actions, each tied to one of the LIGHT, WIND or HEAT modes. Every
 * test builds a host with its previous mode set, runs an action through perform or clickAction,
 * and checks damage, status effects, cooldowns and energy spent from the starting 12000. A
 * table-driven test pairs each action with a mode it does not belong to and expects a refusal that
 * changes nothing.
 */
package com.mideza.rotp_ul.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.github.standobyte.jojo.action.Action;
import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.capability.entity.LivingUtilCapProvider;
import com.github.standobyte.jojo.entity.damaging.projectile.PillarmanDivineSandstormEntity;
import com.github.standobyte.jojo.init.ModStatusEffects;
import com.github.standobyte.jojo.power.impl.nonstand.type.pillarman.PillarmanData.Mode;
import com.mideza.rotp_ul.TestHost;
import com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform.UltimateLifeformActions;

import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;

class PillarmanModeActionsTest {

    /**
     * The mode is set before any action runs, because each action chooses to work or refuse from
     * it.
     */
    private static TestHost host(Mode mode) {
        TestHost h = new TestHost();
        h.data().setPreviousMode(mode);
        return h;
    }

    @Test
    void bladeSlashShowsBladesAndHitsTheHitbox() {
        TestHost h = host(Mode.LIGHT);
        assertTrue(h.perform(UltimateLifeformActions.BLADE_SLASH.get()).isPositive());
        assertTrue(h.data().isBladesVisible());
        // 92 means 8 was taken from 100.
        assertEquals(92, h.mob.func_110143_aJ(), 0.01);
        assertTrue(h.mob.func_213322_ci().field_72449_c > 0, "knocked back away from the user");
        // Energy must fall by exactly 600, the slash cost.
        assertEquals(12000 - 600, h.power.getEnergy(), 0.01);
        h.tick(10);
        // The blades must hide again within ten ticks.
        assertFalse(h.data().isBladesVisible());
    }

    @Test
    void smallSandstormShootsOneSmallWave() {
        TestHost h = host(Mode.WIND);
        h.perform(UltimateLifeformActions.SMALL_SANDSTORM.get());
        // The small sandstorm costs 20 energy and sets a 10-tick cooldown.
        assertEquals(12000 - 20, h.power.getEnergy(), 0.01);
        assertEquals(10, h.power.getCooldownTicks(UltimateLifeformActions.SMALL_SANDSTORM.get()));
        // Exactly one sandstorm entity must be inside the player's box grown by 8.
        assertEquals(1, h.world.func_217357_a(PillarmanDivineSandstormEntity.class, h.player.func_174813_aQ().func_186662_g(8)).size());
        h.tick(5);
        // Five ticks later the wave has taken 2 from the mob.
        assertEquals(98, h.mob.func_110143_aJ(), 0.01);
    }

    @Test
    void divineSandstormFiresALargeBlastAfterTheHold() {
        TestHost h = host(Mode.WIND);
        // clickAction with shift true must start DIVINE_SANDSTORM as the held action.
        h.power.clickAction(UltimateLifeformActions.SMALL_SANDSTORM.get(), true, new ActionTarget(h.mob));
        assertSame(UltimateLifeformActions.DIVINE_SANDSTORM.get(), h.power.getHeldAction());
        h.tick(40);
        // After 40 ticks of holding, the release with true fires the blast, which takes 8.
        h.power.stopHeldAction(true);
        h.tick(5);
        assertEquals(92, h.mob.func_110143_aJ(), 0.01);
    }

    @Test
    void lightFlashBlindsTheEntitiesFacingTheUser() {
        TestHost h = host(Mode.LIGHT);
        // The golem sits at z 6.5 with zero angles and must stay free of field_76440_q while the
        // target mob gets it.
        IronGolemEntity lookingAway = new IronGolemEntity(EntityType.IRON_GOLEM, h.world);
        lookingAway.func_70012_b(0.5, 64, 6.5, 0, 0);
        h.world.func_217376_c(lookingAway);
        h.perform(UltimateLifeformActions.LIGHT_FLASH.get());
        assertTrue(h.mob.func_70644_a(Effects.field_76440_q));
        assertFalse(lookingAway.func_70644_a(Effects.field_76440_q));
        // The flash costs 500 energy and sets an 80-tick cooldown.
        assertEquals(12000 - 500, h.power.getEnergy(), 0.01);
        assertEquals(80, h.power.getCooldownTicks(UltimateLifeformActions.LIGHT_FLASH.get()));
    }

    @Test
    void lightFlashDecoyAlsoLeavesAfterimages() {
        TestHost h = host(Mode.LIGHT);
        h.perform(UltimateLifeformActions.LIGHT_FLASH.get(), true);
        assertTrue(h.mob.func_70644_a(Effects.field_76440_q));
        // The afterimage count is read from the capability, with 0 if it is absent. The decoy must
        // leave six afterimages and cost 800.
        assertEquals(6, h.player.getCapability(LivingUtilCapProvider.CAPABILITY).map(cap -> cap.getAfterimages()).orElse(0));
        assertEquals(12000 - 800, h.power.getEnergy(), 0.01);
    }

    @Test
    void erraticBlazeKingBurnsWhatIsInFrontWhileHeld() {
        TestHost h = host(Mode.HEAT);
        h.power.clickAction(UltimateLifeformActions.ERRATIC_BLAZE_KING.get(), false, new ActionTarget(h.mob));
        // After three ticks the action must still be held, the mob must report func_70027_ad, and
        // 100 must have dropped to 97.
        h.tick(3);
        assertSame(UltimateLifeformActions.ERRATIC_BLAZE_KING.get(), h.power.getHeldAction());
        assertTrue(h.mob.func_70027_ad());
        assertEquals(97, h.mob.func_110143_aJ(), 0.01);
    }

    @Test
    void giantCarthwheelPrisonTrapsAndHurtsAround() {
        TestHost h = host(Mode.HEAT);
        h.perform(UltimateLifeformActions.GIANT_CARTHWHEEL_PRISON.get());
        assertTrue(h.mob.func_70644_a(ModStatusEffects.STUN.get()));
        assertTrue(h.mob.func_110143_aJ() < 100);
        // The prison costs 2500 energy and sets a 100-tick cooldown.
        assertEquals(12000 - 2500, h.power.getEnergy(), 0.01);
        assertEquals(100, h.power.getCooldownTicks(UltimateLifeformActions.GIANT_CARTHWHEEL_PRISON.get()));
    }

    @Test
    void selfDetonationExplodesAtTheUserAndLaunchesItOnLowEnergy() {
        TestHost h = host(Mode.HEAT);
        // This leaves 1000 energy; the creative flag set next is what lets the action fire anyway.
        h.power.consumeEnergy(11000);
        h.player.field_71075_bZ.field_75098_d = true; // creative: fires below its energy cost
        h.perform(UltimateLifeformActions.SELF_DETONATION.get());
        assertTrue(h.mob.func_110143_aJ() < 100);
        assertTrue(h.player.func_70644_a(Effects.field_188424_y));
    }

    @Test
    @SuppressWarnings("unchecked")
    void eachActionIsRefusedOutsideItsMode() {
        // The case table calls .get() on the suppliers before any TestHost exists, so loading has
        // to happen first.
        TestHost.load();
        Object[][] cases = {
                { UltimateLifeformActions.BLADE_SLASH.get(), Mode.HEAT }, { UltimateLifeformActions.LIGHT_FLASH.get(), Mode.WIND },
                { UltimateLifeformActions.LIGHT_FLASH_DECOY.get(), Mode.HEAT }, { UltimateLifeformActions.SMALL_SANDSTORM.get(), Mode.LIGHT },
                { UltimateLifeformActions.DIVINE_SANDSTORM.get(), Mode.HEAT }, { UltimateLifeformActions.ERRATIC_BLAZE_KING.get(), Mode.WIND },
                { UltimateLifeformActions.GIANT_CARTHWHEEL_PRISON.get(), Mode.LIGHT }, { UltimateLifeformActions.SELF_DETONATION.get(), Mode.WIND } };
        // Each case must be refused with no side effects: the mob still at 100 and energy
        // untouched at 12000. The action's class name labels any failure.
        for (Object[] c : cases) {
            TestHost h = host((Mode) c[1]);
            assertFalse(h.perform((Action<?>) c[0]).isPositive(), c[0].getClass().getSimpleName());
            assertEquals(100, h.mob.func_110143_aJ(), 0.01);
            assertEquals(12000, h.power.getEnergy(), 0.01);
        }
    }

    @Test
    void lightFlashDoesNotBlindAMobBehindAWall() {
        TestHost h = host(Mode.LIGHT);
        // This builds a stone wall five wide and four high at z 2 and moves the mob to z 4.5,
        // behind it.
        for (int x = -2; x <= 2; x++) for (int y = 64; y < 68; y++) h.world.func_175656_a(new BlockPos(x, y, 2), Blocks.field_150348_b.func_176223_P());
        h.mob.func_70107_b(0.5, 64, 4.5);
        h.perform(UltimateLifeformActions.LIGHT_FLASH.get());
        assertFalse(h.mob.func_70644_a(Effects.field_76440_q));
    }
}
