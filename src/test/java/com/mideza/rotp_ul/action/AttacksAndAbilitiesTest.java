/*
 * Drives the ultimate lifeform's actions in a TestHost world and checks what they do to the mob
 * and the player. The checks cover damage, the ULTIMATE_HAMON_SPREAD effect, knockback, Hamon
 * charge and energy spent, cooldowns, held actions and movement. Tests that need an action to stay
 * held, or that aim at a block or at nothing, call clickAction directly. The rest use perform(),
 * which ticks until the action is released.
 */
package com.mideza.rotp_ul.action;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.capability.entity.LivingUtilCapProvider;
import com.github.standobyte.jojo.init.ModStatusEffects;
import com.mideza.rotp_ul.TestHost;
import com.mideza.rotp_ul.entity.hamon.UltimateHamonBlockChargeEntity;
import com.mideza.rotp_ul.init.InitEffects;
import com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform.UltimateLifeformActions;
import com.mideza.rotp_ul.network.UltimateLifeformDataPacket;

import net.minecraft.block.Blocks;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.network.simple.SimpleChannel;

class AttacksAndAbilitiesTest {

    private static boolean burnt(TestHost host) {
        // An attack counts as a Hamon hit when it has left the ULTIMATE_HAMON_SPREAD effect on the
        // mob.
        return host.mob.func_70644_a(InitEffects.ULTIMATE_HAMON_SPREAD.get());
    }

    @Test
    void heavyPunchWithChargeIsTheHamonOverdrive() {
        TestHost host = new TestHost();
        // With enough charge the heavy punch becomes the overdrive, which costs 100 charge (1000
        // to 900) and no energy.
        host.data().setCurrentHamonCharge(1000);
        assertTrue(host.perform(UltimateLifeformActions.HEAVY_PUNCH.get()).isPositive());
        assertTrue(host.mob.func_110143_aJ() < host.mob.func_110138_aP());
        assertTrue(burnt(host));
        assertEquals(900, host.data().getHamonCharge());
        assertEquals(host.power.getMaxEnergy(), host.power.getEnergy()); // not the punch's 400
    }

    @Test
    void shiftBarrageIsTheHamonKick() {
        TestHost host = new TestHost();
        host.data().setCurrentHamonCharge(2000);
        // Shift turns the barrage into the Hamon kick, whose own cooldown is checked below.
        assertTrue(host.perform(UltimateLifeformActions.ULTIMATE_BARRAGE.get(), true).isPositive());
        assertTrue(host.mob.func_110143_aJ() < host.mob.func_110138_aP());
        assertTrue(burnt(host));
        assertTrue(host.mob.func_213322_ci().field_72449_c > 0); // knocked away from the player
        assertTrue(host.data().getHamonCharge() < 2000);
        // The kick spends exactly 1200 energy.
        assertEquals(host.power.getMaxEnergy() - 1200, host.power.getEnergy());
        assertTrue(host.power.getCooldownTicks(UltimateLifeformActions.ULTIMATE_HAMON_KICK.get()) > 0);
    }

    @Test
    void hamonShockShocksWhileHeld() {
        TestHost host = new TestHost();
        host.data().setCurrentHamonCharge(2000);
        // Uses clickAction rather than perform(), which would tick until release, because the
        // action must still be held after 3 ticks.
        assertTrue(host.power.clickAction(UltimateLifeformActions.ULTIMATE_HAMON_SHOCK.get(), false, new ActionTarget(host.mob)).isPositive());
        host.tick(3);
        assertSame(UltimateLifeformActions.ULTIMATE_HAMON_SHOCK.get(), host.power.getHeldAction());
        assertTrue(host.mob.func_110143_aJ() < host.mob.func_110138_aP());
        assertTrue(burnt(host));
        assertTrue(host.data().getHamonCharge() < 2000);
    }

    @Test
    void organismInfusionChargesALivingBlock() {
        TestHost host = new TestHost();
        host.data().setCurrentHamonCharge(2000);
        // A block to the player's side, off the line to the mob.
        BlockPos cactus = new BlockPos(2, 64, 0);
        host.world.func_175656_a(cactus, Blocks.field_150434_aF.func_176223_P());
        assertTrue(host.power.clickAction(UltimateLifeformActions.HAMON_ORGANISM_INFUSION.get(), false, new ActionTarget(cactus, Direction.UP)).isPositive());
        // Exactly one block charge entity sits within the cactus's own block box.
        assertEquals(1, host.world.func_175647_a(UltimateHamonBlockChargeEntity.class, new AxisAlignedBB(cactus), e -> true).size());
        assertTrue(host.data().getHamonCharge() < 2000);
    }

    @Test
    void stoneFormTogglesAndTheFlagTakesEffect() {
        TestHost host = new TestHost();
        // Leaves exactly 100 energy as a known base for the check after one tick.
        host.power.consumeEnergy(host.power.getEnergy() - 100);
        assertTrue(host.power.clickAction(UltimateLifeformActions.STONE_FORM.get(), false, ActionTarget.EMPTY).isPositive());
        // The flag stays set after the held action is released at once.
        host.power.stopHeldAction(false);
        assertTrue(host.data().isStoneFormEnabled());
        assertTrue(UltimateLifeformActions.STONE_FORM.get().greenSelection(host.power, null));
        // The last packet handled must be the data packet carrying the flag to the client.
        assertTrue(SimpleChannel.HANDLED.get(SimpleChannel.HANDLED.size() - 1) instanceof UltimateLifeformDataPacket);
        assertTrue(host.data().writeNBT().func_74767_n("StoneForm"));
        host.tick(1);
        // One tick in stone form raises energy from 100 to 124.
        assertEquals(124, host.power.getEnergy());
        assertTrue(host.player.func_70644_a(ModStatusEffects.STUN.get()) && host.player.func_70644_a(Effects.field_76429_m)
                && host.player.func_70644_a(Effects.field_76440_q) && host.player.func_70644_a(Effects.field_76426_n));
        // absorption drains all around, with no target
        assertTrue(host.power.clickAction(UltimateLifeformActions.ABSORPTION.get(), false, ActionTarget.EMPTY).isPositive());
        host.tick(1);
        host.power.stopHeldAction(false);
        // Negative z motion means the mob at z 2.5 is pulled toward the player at z 0.5.
        assertTrue(host.mob.func_213322_ci().field_72449_c < 0);
        assertNull(host.player.func_70643_av()); // the user does not drain itself

        // A second click turns stone form off.
        host.power.clickAction(UltimateLifeformActions.STONE_FORM.get(), false, ActionTarget.EMPTY);
        assertFalse(host.data().isStoneFormEnabled());
    }

    @Test
    void enhancedSensesMakeTheMobGlow() {
        TestHost host = new TestHost();
        host.power.clickAction(UltimateLifeformActions.ENHANCED_SENSES.get(), false, ActionTarget.EMPTY);
        host.tick(2);
        // Only the mob glows; the user is left out.
        assertTrue(host.mob.func_70644_a(Effects.field_188423_x));
        assertFalse(host.player.func_70644_a(Effects.field_188423_x));
    }

    @Test
    void evasionDashesWithAfterimages() {
        TestHost host = new TestHost();
        assertTrue(host.perform(UltimateLifeformActions.EVASION.get()).isPositive());
        // Starting at z 0.5 and facing +z, the dash carries the player past z 5.
        assertTrue(host.player.func_226281_cx_() > 5);
        assertTrue(host.player.getCapability(LivingUtilCapProvider.CAPABILITY).resolve().get().getAfterimages() > 0);
        assertTrue(host.power.getCooldownTicks(UltimateLifeformActions.EVASION.get()) > 0);
    }

    @Test
    void ultimateAgilityDodgesAttacksOnlyForItsHolder() {
        TestHost host = new TestHost();
        // Shift on evasion starts ultimate agility, which is held from the next tick.
        host.power.clickAction(UltimateLifeformActions.EVASION.get(), true, ActionTarget.EMPTY);
        host.tick(1);
        assertSame(UltimateLifeformActions.ULTIMATE_AGILITY.get(), host.power.getHeldAction());
        float health = host.player.func_110143_aJ();
        // While agility is held the hit is refused and health stays the same.
        assertFalse(host.player.func_70097_a(DamageSource.func_76358_a(host.mob), 5));
        assertEquals(health, host.player.func_110143_aJ());
        // the mob has no power: its attack event is not cancelled
        assertTrue(host.mob.func_70097_a(DamageSource.func_76358_a(host.player), 5));
        assertTrue(host.mob.func_110143_aJ() < host.mob.func_110138_aP());
    }

    @Test
    void hornAttackHitsEvenInStoneForm() {
        TestHost host = new TestHost();
        // Stone form is set directly and given one tick to take effect before the horn attack.
        host.data().setStoneFormEnabled(true);
        host.tick(1);
        assertTrue(host.perform(UltimateLifeformActions.HORN_ATTACK.get()).isPositive());
        assertTrue(host.mob.func_110143_aJ() < host.mob.func_110138_aP());
        assertTrue(host.mob.func_213322_ci().field_72449_c > 0); // knocked away from the player
        assertTrue(host.power.getCooldownTicks(UltimateLifeformActions.HORN_ATTACK.get()) > 0);
    }

    @Test
    void wallClimbingLiftsTheUserUpAWall() {
        TestHost host = new TestHost();
        // A wall one block ahead of the player at z 1, from y 64 to 69.
        for (int y = 64; y < 70; y++) host.world.func_175656_a(new BlockPos(0, y, 1), Blocks.field_150348_b.func_176223_P());
        host.power.clickAction(UltimateLifeformActions.WALL_CLIMBING.get(), false, ActionTarget.EMPTY);
        // Pushes the player into the wall so that the climb can start.
        host.player.func_213293_j(0, 0, 0.3);
        host.tick(10);
        assertTrue(host.player.func_226278_cu_() > 65);
        host.power.stopHeldAction(false);
        // Once climbing stops, the player falls from this height within 5 ticks.
        double y = host.player.func_226278_cu_();
        host.tick(5);
        assertTrue(host.player.func_226278_cu_() < y);
    }

    @Test
    void heavyPunchBelowTheOverdrivesCostStaysAPunch() {
        TestHost host = new TestHost();
        // 50 is below the overdrive's 100 cost, so the heavy punch stays a plain punch and still
        // hurts.
        host.data().setCurrentHamonCharge(50);
        assertTrue(host.perform(UltimateLifeformActions.HEAVY_PUNCH.get()).isPositive());
        assertTrue(host.mob.func_110143_aJ() < host.mob.func_110138_aP());
    }

    @Test
    void endermanTeleportOntoABlockLandsOnItsMiddle() {
        TestHost host = new TestHost();
        // Shift with a block face as the target; landing at x and z 3.5 is the middle of block (3,
        // 63, 3).
        assertTrue(host.power.clickAction(UltimateLifeformActions.FLIGHT_DASH.get(), true, new ActionTarget(new BlockPos(3, 63, 3), Direction.UP)).isPositive());
        assertEquals(3.5, host.player.func_226277_ct_());
        assertEquals(3.5, host.player.func_226281_cx_());
    }
}
