/*
 * Checks how classes of the host mod behave for a player holding the ultimate lifeform power,
 * often against the same call with the power cleared. The classes covered are Hamon damage, the
 * pillarman mode command, wall climbing, stun, time stop, liquid walking and the HUD bars. Every
 * test builds its own TestHost, so no world state carries between tests, except the shared packet
 * record that some tests clear first.
 */
package com.mideza.rotp_ul;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Proxy;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.github.standobyte.jojo.action.non_stand.NonStandAction;
import com.github.standobyte.jojo.action.stand.TimeStop;
import com.github.standobyte.jojo.capability.entity.PlayerUtilCapProvider;
import com.github.standobyte.jojo.capability.entity.living.LivingWallClimbing;
import com.github.standobyte.jojo.client.ui.actionshud.ActionsModeConfig;
import com.github.standobyte.jojo.client.ui.actionshud.ActionsOverlayGui;
import com.github.standobyte.jojo.client.ui.actionshud.BarsRenderer;
import com.github.standobyte.jojo.command.PillarmanModeCommand;
import com.github.standobyte.jojo.init.ModStatusEffects;
import com.github.standobyte.jojo.power.impl.nonstand.type.pillarman.PillarmanData;
import com.github.standobyte.jojo.power.impl.stand.IStandPower;
import com.github.standobyte.jojo.util.mc.damage.DamageUtil;
import com.mideza.rotp_ul.action.hamon.UltimateLifeformLiquidWalking;
import com.mideza.rotp_ul.init.InitItems;
import com.mideza.rotp_ul.network.UltimateLifeformLiquidWalkingPacket;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.command.CommandSource;
import net.minecraft.fluid.Fluids;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.network.simple.SimpleChannel;

class MixinsTest {
    @Test
    void sunEssenceInTheAttackersInventoryRaisesHamonDamageByHalf() {
        TestHost host = new TestHost();
        // A first hit of 4 without sun essence sets the baseline: health falls by exactly 4.
        float health = host.mob.func_110143_aJ();
        DamageUtil.dealHamonDamage(host.mob, 4, host.player, null);
        assertEquals(health - 4, host.mob.func_110143_aJ(), 1e-4);
        // With sun essence held, the same 4 becomes 6, so the total loss after both hits is 4 + 6
        // = 10.
        host.player.field_71071_by.func_70441_a(new ItemStack(InitItems.SUN_ESSENCE.get()));
        DamageUtil.dealHamonDamage(host.mob, 4, host.player, null);
        assertEquals(health - 10, host.mob.func_110143_aJ(), 1e-4);
    }

    @Test
    void pillarmanModeCommandSetsThePreviousModeOfAnUltimateLifeform() {
        TestHost host = new TestHost();
        // The command reports one affected player, and the data then holds HEAT as the previous
        // mode.
        assertEquals(1, PillarmanModeCommand.setMode(new CommandSource(), List.of(host.player), PillarmanData.Mode.HEAT));
        assertEquals(PillarmanData.Mode.HEAT, host.data().getPreviousMode());
    }

    @Test
    void onlyAnUltimateLifeformClimbsWallsAtTwiceTheHostsSpeed() {
        TestHost host = new TestHost();
        // The same handler call gives 2 for the power holder and 1 for the mob, which has no
        // power.
        assertEquals(2, LivingWallClimbing.getHandler(host.player).get().getWallClimbSpeed());
        assertEquals(1, LivingWallClimbing.getHandler(host.mob).get().getWallClimbSpeed());
    }

    @Test
    void stunStopsHorizontalMotionButKeepsLevitationLift() {
        TestHost host = new TestHost();
        // Starts with both horizontal and upward motion, so the check shows which part the stun
        // removes.
        host.mob.func_213293_j(0.3, 0.2, 0.3);
        host.mob.func_195064_c(new EffectInstance(Effects.field_188424_y, 100, 1));
        ModStatusEffects.STUN.get().func_76394_a(host.mob, 0);
        // the host's stun leaves (0, 0, 0); then the lift: (0.05 * 2 - 0) * 0.2
        assertEquals(0, host.mob.func_213322_ci().func_186679_c(0, 0.02, 0), 1e-12);
    }

    @Test
    void timeStopLastsAQuarterLongerThanAVampiresForAnUltimateLifeform() {
        TestHost host = new TestHost();
        // Every call on this proxy stand returns the player, so the time stop sees the ultimate
        // lifeform as the stand's user.
        IStandPower stand = (IStandPower) Proxy.newProxyInstance(IStandPower.class.getClassLoader(),
                new Class<?>[] { IStandPower.class }, (proxy, method, args) -> host.player);
        TimeStop timeStop = new TimeStop(new NonStandAction.Builder());
        assertEquals(175, timeStop.getMaxTimeStopTicks(stand));
        // With the power cleared the same stand gets 100 ticks, so the 175 belongs only to the
        // ultimate lifeform.
        host.power.clear();
        assertEquals(100, timeStop.getMaxTimeStopTicks(stand));
    }

    @Test
    void anUltimateLifeformWalksOnWater() {
        TestHost host = new TestHost();
        // Replaces the floor block under the player with water.
        host.world.func_175656_a(new BlockPos(0, 63, 0), Blocks.WATER.func_176223_P());
        host.data().setCurrentHamonCharge(host.data().getMaxULFHamonCharge());
        // Clearing the shared packet record lets the count below see only packets sent during this
        // test.
        SimpleChannel.HANDLED.clear();
        host.tick(20);
        // 63 + 8/9 is the surface of a full water block at y 63, so the player stands on top of
        // the water.
        assertEquals(63 + 8 / 9.0, host.player.func_226278_cu_(), 1e-4);
        assertTrue(host.player.func_233570_aj_());
        assertEquals(1, SimpleChannel.HANDLED.stream().filter(UltimateLifeformLiquidWalkingPacket.class::isInstance).count()); // the start is told
        assertTrue(host.data().getHamonCharge() > host.data().getMaxULFHamonCharge() - 50); // 1 a time after the start, not 50
        // Without the power the player sinks below the surface within 20 ticks.
        host.power.clear();
        host.tick(20);
        assertTrue(host.player.func_226278_cu_() < 63);
    }

    @Test
    void twoUltimateLifeformsOnWaterEachPayTheirOwnWalkingCost() {
        TestHost host = new TestHost(), other = new TestHost();
        host.data().setCurrentHamonCharge(1000);
        other.data().setCurrentHamonCharge(1000);
        // Both players get the same ten events in turn; equal remaining charges show that each
        // pays from its own data rather than from shared state.
        for (int i = 0; i < 10; i++) {
            UltimateLifeformLiquidWalking.onLiquidWalkingEvent(host.player, Fluids.WATER.func_207188_f());
            UltimateLifeformLiquidWalking.onLiquidWalkingEvent(other.player, Fluids.WATER.func_207188_f());
        }
        assertTrue(host.data().getHamonCharge() < 1000);
        assertEquals(host.data().getHamonCharge(), other.data().getHamonCharge());
    }

    @Test
    void barsTakeTheUltimateLifeformColourWithTheChargeAsAlpha() {
        TestHost host = new TestHost();
        // A quarter of the maximum charge should show as alpha 0.25.
        host.data().setCurrentHamonCharge(host.data().getMaxULFHamonCharge() / 4);
        BarsRenderer bars = new BarsRenderer();
        Runnable render = () -> bars.render(new MatrixStack(), 0, 0, ActionsOverlayGui.Alignment.LEFT, null,
                new ActionsModeConfig<>(host.power), null, 0, 0, Minecraft.func_71410_x());
        render.run();
        assertArrayEquals(new float[] { 1, 0.8F, 0, 0.25F }, RenderSystem.color, 1e-6F);
        render.run();
        assertEquals("rotp_ul:textures/gui/ulf_overlay.png", Minecraft.func_71410_x().func_110434_K().bound.toString());
        host.power.clear();
        render.run();
        // With the power cleared the colour goes back to (1, 0.8, 1, 1), no longer tied to the
        // charge.
        assertArrayEquals(new float[] { 1, 0.8F, 1, 1 }, RenderSystem.color, 1e-6F);
    }

    @Test
    void aDoubleShiftPressTurnsLiquidWalkingOff() {
        TestHost host = new TestHost();
        host.world.func_175656_a(new BlockPos(0, 63, 0), Blocks.WATER.func_176223_P());
        host.data().setCurrentHamonCharge(host.data().getMaxULFHamonCharge());
        // Walks on the water for 5 ticks first so that there is walking to turn off.
        host.tick(5);
        // Sneaking plus a recorded double shift press ends walking, and the player then drops
        // below 63.
        host.player.func_226284_e_(true);
        host.player.getCapability(PlayerUtilCapProvider.CAPABILITY).ifPresent(cap -> cap.setDoubleShiftPress(true));
        host.tick(20);
        assertTrue(host.player.func_226278_cu_() < 63);
    }
}
