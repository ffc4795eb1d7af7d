package com.mideza.rotp_ul;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.entity.LeavesGliderEntity;
import com.mideza.rotp_ul.init.InitItems;
import com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform.UltimateLifeformActions;
import com.mideza.rotp_ul.network.UltimateHamonEntityChargePacket;
import com.mideza.rotp_ul.network.UltimateLifeformLiquidWalkingPacket;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Blocks;
import net.minecraft.block.LeavesBlock;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.projectile.SnowballEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.Effects;
import net.minecraft.util.Direction;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.network.simple.SimpleChannel;

/** Issue 11: parts that did not meet and plain slips in the jobs. */
class SlipsTest {

    private static long handled(Class<?> packet) {
        return SimpleChannel.HANDLED.stream().filter(packet::isInstance).count();
    }

    @Test
    void liquidWalkingTellsClientsAndCostsOneAfterTheStart() {
        TestHost host = new TestHost();
        host.world.func_175656_a(new BlockPos(0, 63, 0), Blocks.WATER.func_176223_P());
        host.data().setCurrentHamonCharge(1000);
        SimpleChannel.HANDLED.clear();
        host.tick(20);
        assertEquals(64 - 1 / 9D, host.player.func_226278_cu_(), 1E-3); // on the surface
        assertEquals(1, handled(UltimateLifeformLiquidWalkingPacket.class)); // the start
        assertTrue(host.data().getHamonCharge() > 950, "charge " + host.data().getHamonCharge()); // 1 a time, not 50
        host.data().setCurrentHamonCharge(0); // sinks: the stop is told
        host.tick(2);
        assertEquals(2, handled(UltimateLifeformLiquidWalkingPacket.class));
    }

    @Test
    void attacksDealTheirDamageAndCostTheirFullHamon() {
        TestHost host = new TestHost();
        float max = host.mob.func_110138_aP();
        host.power.clickAction(UltimateLifeformActions.ABSORPTION.get(), false, new ActionTarget(host.mob));
        host.tick(1);
        assertEquals(max - 2, host.mob.func_110143_aJ(), 1E-3);

        host = new TestHost();
        host.data().setCurrentHamonCharge(1000);
        assertTrue(host.perform(UltimateLifeformActions.HAMON_OVERDRIVE.get()).isPositive());
        assertEquals(900, host.data().getHamonCharge());

        host = new TestHost();
        host.data().setCurrentHamonCharge(1000);
        host.player.func_110148_a(Attributes.field_233823_f_).func_111128_a(0); // a weak melee part
        assertTrue(host.perform(UltimateLifeformActions.HAMON_OVERDRIVE.get(), true).isPositive());
        host.tick(10);
        assertEquals(12 * 0.2F, max - host.mob.func_110143_aJ(), 1E-3); // not hamon-affected: a fifth
    }

    @Test
    void lifeMagnetismGliderFacesLikeItsUser() {
        TestHost host = new TestHost();
        host.data().setCurrentHamonCharge(1000);
        host.player.field_70177_z = 90;
        host.player.field_70125_A = 30;
        BlockPos pos = new BlockPos(0, 64, 3);
        host.world.func_175656_a(pos, new LeavesBlock(new AbstractBlock.Properties(null, 0.2F, true)).func_176223_P());
        host.power.clickAction(UltimateLifeformActions.HAMON_LIFE_MAGNETISM.get(), false, new ActionTarget(pos, Direction.UP));
        LeavesGliderEntity glider = host.world.func_217357_a(LeavesGliderEntity.class, host.player.func_174813_aQ().func_186662_g(8)).get(0);
        assertEquals(90, glider.field_70177_z);
        assertEquals(30, glider.field_70125_A);
    }

    @Test
    void powerIsLostOnDeathInTheEnd() {
        TestHost host = new TestHost();
        assertTrue(host.power.getType().keepOnDeath(host.power));
        host.world.dimension = RegistryKey.create(new ResourceLocation("dimension"), new ResourceLocation("the_end"));
        assertFalse(host.power.getType().keepOnDeath(host.power));
    }

    @Test
    void projectileChargeSurvivesSavingAndWearsOff() {
        TestHost host = new TestHost();
        host.data().setCurrentHamonCharge(1000);
        SnowballEntity ball = new SnowballEntity(EntityType.field_200746_al, host.world);
        ball.func_212361_a(host.player);
        ball.func_70107_b(6, 70, 6);
        host.world.func_217376_c(ball);
        SnowballEntity loaded = new SnowballEntity(EntityType.field_200746_al, host.world);
        loaded.func_70020_e(ball.func_189511_e(new CompoundNBT()));
        SimpleChannel.HANDLED.clear();
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(host.player, loaded));
        assertEquals(1, handled(UltimateHamonEntityChargePacket.class));
        host.tick(25); // a snowball's charge lasts 20 ticks
        SimpleChannel.HANDLED.clear();
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(host.player, ball));
        assertEquals(0, handled(UltimateHamonEntityChargePacket.class));
    }

    @Test
    void deathEssenceWithersTheLivingAround() {
        TestHost host = new TestHost();
        host.player.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(InitItems.DEATH_ESSENCE.get()));
        host.tick(1);
        assertTrue(host.mob.func_70644_a(Effects.field_82731_v));
    }
}
