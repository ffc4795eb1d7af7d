/*
 * Drives the ultimate-lifeform actions through a TestHost's power the way a click would, then
 * advances ticks and checks the world, the target mob and the host's type-specific data. Most
 * tests follow one order: set hamon charge or a mode on host.data(), click or perform an action,
 * tick so held actions and spawned entities can run, sometimes stop the held action, then assert.
 * Extra TestHost instances stand in for a second user whenever a test needs a different setup side
 * by side. Only the shift flag separates an action from its variant, so the same supplier often
 * covers two behaviours.
 */
package com.mideza.rotp_ul.action;

import static com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform.UltimateLifeformActions.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.StreamSupport;

import org.junit.jupiter.api.Test;

import com.github.standobyte.jojo.action.Action;
import com.github.standobyte.jojo.action.ActionConditionResult;
import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.entity.LeavesGliderEntity;
import com.github.standobyte.jojo.entity.damaging.projectile.PillarmanDivineSandstormEntity;
import com.github.standobyte.jojo.init.ModStatusEffects;
import com.github.standobyte.jojo.init.power.non_stand.ModPowers;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.github.standobyte.jojo.power.impl.nonstand.NonStandPower;
import com.github.standobyte.jojo.power.impl.nonstand.type.pillarman.PillarmanData;
import com.mideza.rotp_ul.TestHost;
import com.mideza.rotp_ul.client.particles.UltimateSendoHamonParticle;
import com.mideza.rotp_ul.entity.hamon.UltimateHamonSendoOverdriveEntity;
import com.mideza.rotp_ul.entity.lifeforms.UltimateLifeformKillerRabbitEntity;
import com.mideza.rotp_ul.entity.lifeforms.UltimateLifeformPhantomEntity;
import com.mideza.rotp_ul.entity.projectile.GuardianLaserEndEntity;
import com.mideza.rotp_ul.init.AddonPowers;
import com.mideza.rotp_ul.init.InitEffects;
import com.mideza.rotp_ul.init.InitEntities;

import io.netty.buffer.Unpooled;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.LeavesBlock;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.PhantomEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.potion.Effects;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;

/** The first commit's actions, clicked through the power as the host does. */
class ExistingActionsTest {
    /**
     * Each test works mainly against this host; tests that compare users build more hosts locally.
     */
    private final TestHost host = new TestHost();

    /**
     * clickAction wants an Action typed to INonStandPower, but the suppliers return Action<?>. The
     * cast is unchecked and erased, so nothing here checks which power type the action belongs to.
     */
    @SuppressWarnings("unchecked")
    private static ActionConditionResult click(NonStandPower power, Action<?> action, boolean shift, ActionTarget target) {
        return power.clickAction((Action<INonStandPower>) action, shift, target);
    }

    /**
     * Clicks on the shared host's power with host.mob as the entity target, which is the setup
     * most tests use.
     */
    private ActionConditionResult click(Action<?> action, boolean shift) {
        return click(host.power, action, shift, new ActionTarget(host.mob));
    }

    /**
     * Strictly lower than func_110138_aP counts as hurt, so an entity still at that value gives
     * false.
     */
    private static boolean hurt(LivingEntity entity) {
        return entity.func_110143_aJ() < entity.func_110138_aP();
    }

    /**
     * isInstance also matches subclasses. func_241136_z_ yields an Iterable, which is why a
     * sequential stream is built over its spliterator.
     */
    private long count(Class<? extends Entity> type) {
        return StreamSupport.stream(host.world.func_241136_z_().spliterator(), false).filter(type::isInstance).count();
    }

    @Test
    void ultimateHamonOverdrivePunchesWithTheWholeCharge() {
        // The refusal test shows 1800 is too little and 2000 is enough, so 6000 is accepted. The
        // last assertion then expects the release to spend all of it, not only the cost.
        host.data().setCurrentHamonCharge(6000);
        assertTrue(click(ULTIMATE_HAMON_OVERDRIVE.get(), false).isPositive());
        host.tick(10);
        // The punch needs the ten ticks after release to land before anything is checked.
        host.power.stopHeldAction(true);
        host.tick(10);
        assertTrue(hurt(host.mob));
        assertEquals(0, host.data().getHamonCharge());
    }

    @Test
    void ultimateHamonOverdriveKillsAnUndeadWithTheLastOfItsCharge() {
        // The click below still targets host.mob, and the kill is asserted on this separately
        // added entity.
        PhantomEntity undead = new PhantomEntity(InitEntities.ULTIMATE_LIFEFORM_PHANTOM.get(), host.world);
        undead.func_70012_b(0.5, 65.3, 1.5, 0, 0);
        host.world.func_217376_c(undead);
        // 2000 is exactly the cost, so a successful use leaves no charge behind.
        host.data().setCurrentHamonCharge(2000); // all of it is the cost
        assertTrue(click(ULTIMATE_HAMON_OVERDRIVE.get(), false).isPositive());
        host.tick(10);
        host.power.stopHeldAction(true);
        host.tick(10);
        assertFalse(undead.func_70089_S());
    }

    @Test
    void ultimateHamonOverdriveLandsAfterThePowerChanged() {
        host.data().setCurrentHamonCharge(6000);
        assertTrue(click(ULTIMATE_HAMON_OVERDRIVE.get(), false).isPositive());
        host.tick(10);
        host.power.stopHeldAction(true);
        // The power is replaced between release and landing, so the pending hit must not need the
        // ultimate-lifeform power to still be present.
        host.power.clear();
        host.power.givePower(ModPowers.PILLAR_MAN.get());
        host.tick(10);
        assertTrue(hurt(host.mob));
    }

    @Test
    void aMobWithThePowerHoldsTheBarrageAndTheBladeBarrage() {
        // NonStandPower.of on the mob makes the mob the user and host.player the target.
        NonStandPower power = NonStandPower.of(host.mob);
        power.givePower(AddonPowers.ULTIMATE_LIFEFORM.get());
        assertTrue(click(power, ULTIMATE_BARRAGE.get(), false, new ActionTarget(host.player)).isPositive());
        host.tick(3);
        // The first barrage is stopped with false before the mode change, so the second click
        // starts fresh and is not a continuation.
        power.stopHeldAction(false);
        // The .get() relies on the power having been given just above; without it there would be
        // no type-specific data to read.
        power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).get().setPreviousMode(PillarmanData.Mode.LIGHT);
        assertTrue(click(power, ULTIMATE_BARRAGE.get(), false, new ActionTarget(host.player)).isPositive());
        host.tick(3);
        assertSame(BLADE_BARRAGE.get(), power.getHeldAction());
    }

    @Test
    void barrageBecomesTheHamonBarrageWithChargeAndTheBladeBarrageInLightMode() {
        // The three hosts differ only in setup: plain, 1000 charge, and LIGHT mode.
        TestHost hamon = new TestHost(), blade = new TestHost();
        hamon.data().setCurrentHamonCharge(1000);
        blade.data().setPreviousMode(PillarmanData.Mode.LIGHT);
        TestHost[] hosts = {host, hamon, blade};
        Action<?>[] held = {ULTIMATE_BARRAGE.get(), HAMON_BARRAGE.get(), BLADE_BARRAGE.get()};
        // Each host is paired with the held action at the same index in held. Index 2, the blade
        // host, is the only one where the blades must be visible.
        for (int i = 0; i < 3; i++) {
            TestHost h = hosts[i];
            assertTrue(click(h.power, ULTIMATE_BARRAGE.get(), false, new ActionTarget(h.mob)).isPositive());
            h.tick(10);
            assertSame(held[i], h.power.getHeldAction());
            assertTrue(hurt(h.mob));
            assertEquals(i == 2, h.data().isBladesVisible());
            h.power.stopHeldAction(false);
        }
        // Holding the hamon variant must have spent some of the 1000 charge, and the blades hide
        // again once the blade barrage is stopped.
        assertTrue(hamon.data().getHamonCharge() < 1000);
        assertFalse(blade.data().isBladesVisible());
    }

    @Test
    void scaleShotAndItsSplitShotHitTheMob() {
        TestHost split = new TestHost();
        // perform without a flag gives the plain shot, and with true gives the split shot. Only
        // the split host is ticked afterwards.
        assertTrue(host.perform(SCALE_SHOT.get()).isPositive());
        assertTrue(split.perform(SCALE_SHOT.get(), true).isPositive());
        split.tick(10);
        assertTrue(hurt(host.mob) && hurt(split.mob));
        // The split variant runs on its own cooldown, the one kept for SCALE_SPLIT_SHOT.
        assertTrue(split.power.getCooldownTicks(SCALE_SPLIT_SHOT.get()) > 0);
    }

    @Test
    void absorptionDrawsTheMobIn() {
        assertTrue(click(ABSORPTION.get(), false).isPositive());
        host.tick(5);
        // Five ticks at 2 per tick gives func_110138_aP minus 10. The 1E-3 tolerance allows for
        // float rounding.
        assertEquals(host.mob.func_110138_aP() - 5 * 2, host.mob.func_110143_aJ(), 1E-3); // 2 a tick
        // The coordinate read through field_72449_c must be below 2 after the pull.
        assertTrue(host.mob.func_213303_ch().field_72449_c < 2);
    }

    @Test
    void guardianLaserHurtsWhileHeldAndItsEndGoesOnRelease() {
        assertTrue(click(GUARDIAN_LASER.get(), false).isPositive());
        host.tick(20);
        // Exactly one end entity exists while the laser is held for 20 ticks.
        assertEquals(1, count(GuardianLaserEndEntity.class));
        assertTrue(hurt(host.mob));
        host.power.stopHeldAction(false);
        host.tick(5);
        // No end entity is left five ticks after a release with false.
        assertEquals(0, count(GuardianLaserEndEntity.class));
    }

    @Test
    void hamonBreathGathersCharge() {
        // The click result is ignored; only the charge gathered over ten ticks is checked.
        click(HAMON_BREATH.get(), false);
        host.tick(10);
        assertTrue(host.data().getHamonCharge() > 0);
    }

    @Test
    void flightDashPushesOnlyAFlyingUserOnItsClient() {
        // This test uses a fresh ClientWorld and a ClientPlayerEntity, not the host, to exercise
        // the client-side path.
        ClientWorld world = new ClientWorld();
        ClientPlayerEntity player = new ClientPlayerEntity(world);
        world.func_217376_c(player);
        NonStandPower power = NonStandPower.of(player);
        power.givePower(AddonPowers.ULTIMATE_LIFEFORM.get());
        // The dash is refused first. func_226567_ej_ is called between the two clicks, and only
        // after it does the dash succeed and push the velocity component past 0.5.
        assertFalse(click(power, FLIGHT_DASH.get(), false, ActionTarget.EMPTY).isPositive());
        player.func_226567_ej_();
        assertTrue(click(power, FLIGHT_DASH.get(), false, ActionTarget.EMPTY).isPositive());
        assertTrue(player.func_213322_ci().field_72449_c > 0.5);
    }

    @Test
    void armorsToggleAndExcludeEachOther() {
        // The expected sequence is: plain turns the armor on, shift is refused while it is on,
        // plain turns it off, shift turns the fire armor on, and plain is then refused while the
        // fire armor is on.
        assertTrue(click(PROTECTION_ARMOR.get(), false).isPositive());
        assertTrue(host.player.func_70644_a(InitEffects.ULTIMATE_ARMOR_EFFECT.get()));
        assertFalse(click(PROTECTION_ARMOR.get(), true).isPositive());
        // Twenty ticks pass before each click that follows a change of armor state.
        host.tick(20);
        assertTrue(click(PROTECTION_ARMOR.get(), false).isPositive());
        assertFalse(host.player.func_70644_a(InitEffects.ULTIMATE_ARMOR_EFFECT.get()));
        assertTrue(click(PROTECTION_ARMOR.get(), true).isPositive());
        assertTrue(host.player.func_70644_a(InitEffects.ULTIMATE_FIRE_ARMOR_EFFECT.get()));
        host.tick(20);
        assertFalse(click(PROTECTION_ARMOR.get(), false).isPositive());
    }

    @Test
    void summonsAndOverwhelmingDespairWeakenOthersAndBuffTheSummons() {
        assertTrue(host.perform(BUNNY_SUMMON.get()).isPositive());
        assertTrue(host.perform(BUNNY_SUMMON.get(), true).isPositive());
        // The plain and shifted summons together must leave five rabbits and three phantoms.
        assertEquals(5, count(UltimateLifeformKillerRabbitEntity.class));
        assertEquals(3, count(UltimateLifeformPhantomEntity.class));
        assertTrue(host.perform(OVERWHELMING_DESPAIR.get()).isPositive());
        assertTrue(host.mob.func_70644_a(Effects.field_76421_d));
        // The assertion runs per entity, so a single summon without field_76424_c fails the test.
        StreamSupport.stream(host.world.func_241136_z_().spliterator(), false)
                .filter(e -> e instanceof UltimateLifeformKillerRabbitEntity || e instanceof UltimateLifeformPhantomEntity)
                .forEach(summon -> assertTrue(((LivingEntity) summon).func_70644_a(Effects.field_76424_c)));
    }

    @Test
    void unlimitedPowerRefillsEnergyAndAbsoluteImmortalityHeals() {
        // Consuming getEnergy() - 100 leaves exactly 100, so ending above 1000 proves a refill.
        host.power.consumeEnergy(host.power.getEnergy() - 100);
        assertTrue(click(UNLIMITED_POWER.get(), false).isPositive());
        host.tick(10);
        assertTrue(host.power.getEnergy() > 1000);
        host.power.stopHeldAction(false);
        // The player is set to 5 before the shifted variant so that any rise above 5 counts as
        // healing.
        host.player.func_70606_j(5);
        assertTrue(click(UNLIMITED_POWER.get(), true).isPositive());
        host.tick(10);
        assertTrue(host.player.func_110143_aJ() > 5);
    }

    @Test
    void absoluteImmortalityCountsTheStepsOfEachUserApart() {
        TestHost other = new TestHost();
        // Both hosts tick once before either user has used the action.
        host.tick(1);
        other.tick(1);
        host.player.func_70606_j(host.player.func_110138_aP());
        other.player.func_70606_j(other.player.func_110138_aP());
        assertTrue(click(UNLIMITED_POWER.get(), true).isPositive());
        // At full value the shifted action works in steps; thirty ticks cover five of them and
        // must yield field_76444_x.
        host.tick(30); // five absorption steps at full health
        assertTrue(host.player.func_70644_a(Effects.field_76444_x));
        // The other user's first click must still succeed, so host's step count must not carry
        // over to it.
        assertTrue(click(other.power, UNLIMITED_POWER.get(), true, ActionTarget.EMPTY).isPositive());
    }

    @Test
    void nightVisionToggles() {
        host.perform(NIGHT_VISION.get());
        host.tick(1);
        assertTrue(host.player.func_70644_a(Effects.field_76439_r));
        // The ten ticks pass before the second perform, which must toggle the effect off.
        host.tick(10);
        host.perform(NIGHT_VISION.get());
        host.tick(1);
        assertFalse(host.player.func_70644_a(Effects.field_76439_r));
    }

    @Test
    void endermanTeleportBlinksToTheTarget() {
        assertTrue(host.perform(FLIGHT_DASH.get(), true).isPositive());
        // The shifted dash must leave the player at exactly the mob's position.
        assertEquals(host.mob.func_213303_ch(), host.player.func_213303_ch());
    }

    @Test
    void hypnotizeHypnotizesTheMobForCharge() {
        host.data().setCurrentHamonCharge(6000);
        // The shifted ULTIMATE_HAMON_SHOCK must apply HYPNOSIS and spend part of the 6000 charge.
        assertTrue(host.perform(ULTIMATE_HAMON_SHOCK.get(), true).isPositive());
        assertTrue(host.mob.func_70644_a(ModStatusEffects.HYPNOSIS.get()));
        assertTrue(host.data().getHamonCharge() < 6000);
    }

    @Test
    void lifeMagnetismMountsALeavesGlider() {
        host.data().setCurrentHamonCharge(6000);
        // The leaves come from an unregistered LeavesBlock built on the spot. The test checks that
        // this same stack object reports func_190926_b after the action.
        ItemStack leaves = new ItemStack(new BlockItem(new LeavesBlock(new AbstractBlock.Properties(null, 0.2F, true)), new Item.Properties()));
        host.player.func_191521_c(leaves);
        assertTrue(host.perform(HAMON_PLANT_INFUSION.get(), true).isPositive());
        assertTrue(host.player.func_184187_bx() instanceof LeavesGliderEntity);
        assertTrue(leaves.func_190926_b());
    }

    @Test
    void bladeDashSlashesThroughTheMobInLightMode() {
        host.data().setPreviousMode(PillarmanData.Mode.LIGHT);
        // The shifted BLADE_SLASH is held for 12 ticks in LIGHT mode, released with true, and then
        // given 15 ticks to pass through.
        assertTrue(click(BLADE_SLASH.get(), true).isPositive());
        host.tick(12);
        host.power.stopHeldAction(true);
        host.tick(15);
        assertTrue(hurt(host.mob));
    }

    @Test
    void atmosphericRiftBlowsWavesInWindMode() {
        host.data().setPreviousMode(PillarmanData.Mode.WIND);
        assertTrue(click(ATMOSPHERIC_RIFT.get(), false).isPositive());
        // The rift is never released; the sandstorm entities must appear within 45 ticks of
        // holding alone.
        host.tick(45);
        assertTrue(count(PillarmanDivineSandstormEntity.class) > 0);
    }

    @Test
    void hamonOverdriveBeatHitsAndKnocksTheMobBack() {
        host.data().setCurrentHamonCharge(6000);
        // A base of 0 removes the user's own contribution, so the damage checked below comes only
        // from the beat.
        host.player.func_110148_a(Attributes.field_233823_f_).func_111128_a(0); // a weak melee part
        assertTrue(host.perform(HEAVY_PUNCH.get(), true).isPositive());
        host.tick(10);
        // 12 * 0.2F is 2.4 lost, a fifth of 12 because the mob is not hamon-affected.
        assertEquals(12 * 0.2F, host.mob.func_110138_aP() - host.mob.func_110143_aJ(), 1E-3); // not hamon-affected: a fifth
        assertTrue(host.mob.func_213303_ch().field_72449_c > 3);
    }

    @Test
    void actionsKeepTheirOwnRefusals() {
        // 1800 is below the overdrive's 2000 cost. The other refusals come from each action's own
        // condition under the host's default mode, surroundings and inventory.
        host.data().setCurrentHamonCharge(1800);
        assertFalse(host.perform(ULTIMATE_HAMON_OVERDRIVE.get()).isPositive());
        assertFalse(host.perform(BLADE_SLASH.get(), true).isPositive());
        assertFalse(host.perform(ATMOSPHERIC_RIFT.get()).isPositive());
        assertEquals("jojo.message.action_condition.underwater", host.perform(TURQUOISE_BLUE_OVERDRIVE.get()).getWarning());
        assertFalse(host.perform(UNLIMITED_POWER.get()).isPositive());
        assertEquals("jojo.message.action_condition.leaves", host.perform(HAMON_PLANT_INFUSION.get(), true).getWarning());
        // Refused actions must leave the mob at 100 and the charge at 1800.
        assertEquals(100, host.mob.func_110143_aJ());
        assertEquals(1800, host.data().getHamonCharge());
    }

    @Test
    void sendoOverdrivesClientCopySparksAlongTheWaveFront() {
        host.data().setCurrentHamonCharge(6000);
        host.player.func_70012_b(0.5, 64, 0.5, 0, 60);
        // A block target at (0, 63, 1) with face UP starts the wave on the server side.
        click(host.power, SENDO_OVERDRIVE.get(), false, new ActionTarget(new BlockPos(0, 63, 1), Direction.UP));
        PacketBuffer spawnData = new PacketBuffer(Unpooled.buffer());
        // findFirst().get() fails the test if no wave entity was spawned.
        StreamSupport.stream(host.world.func_241136_z_().spliterator(), false).filter(UltimateHamonSendoOverdriveEntity.class::isInstance)
                .map(UltimateHamonSendoOverdriveEntity.class::cast).findFirst().get().writeSpawnData(spawnData);
        // The copy is rebuilt from the written spawn data in a new ClientWorld, the way a client
        // receives the entity.
        UltimateHamonSendoOverdriveEntity copy = new UltimateHamonSendoOverdriveEntity(InitEntities.SENDO_HAMON_OVERDRIVE.get(), new ClientWorld());
        copy.readSpawnData(spawnData);
        // The particle list belongs to the shared Minecraft instance. Taking before just ahead of
        // the tick keeps older particles out of the count.
        List<Particle> particles = Minecraft.func_71410_x().field_71452_i.particles;
        int before = particles.size();
        copy.func_70071_h_();
        // One tick of the copy must add exactly ten particles, all of them
        // UltimateSendoHamonParticle.
        assertEquals(10, particles.size() - before);
        assertTrue(particles.subList(before, particles.size()).stream().allMatch(UltimateSendoHamonParticle.class::isInstance));
    }

    @Test
    void aHitOnTheUserDuringTheBladeDashIsCancelled() {
        host.data().setPreviousMode(PillarmanData.Mode.LIGHT);
        assertTrue(click(BLADE_SLASH.get(), true).isPositive());
        host.tick(12);
        host.power.stopHeldAction(true);
        // The hit comes two ticks into the dash that follows the release.
        host.tick(2);
        host.mob.func_70652_k(host.player);
        // The player must still be at 20 after the mob's hit, so the hit was cancelled.
        assertEquals(20, host.player.func_110143_aJ());
    }
}
