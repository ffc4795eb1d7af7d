/*
 * Checks the client side of the addon against the host that TestHost loads. The checks cover the
 * entity renderers, player layers and particle factories that setup registers, and the textures
 * the burn, stone-form, blades and wings layers pick from the entity's state. They also cover the
 * spark particle and the first-person aura driven by client tick events, and the colour the
 * guardian laser end is drawn with over time. Draw calls are observed through recorder, which
 * turns each render type request into a texture string in a list.
 */
package com.mideza.rotp_ul.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.github.standobyte.jojo.action.Action;
import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.github.standobyte.jojo.power.impl.nonstand.NonStandPower;
import com.mideza.rotp_ul.TestHost;
import com.mideza.rotp_ul.capability.EntityUltimateHamonChargeCapProvider;
import com.mideza.rotp_ul.client.particles.CustomParticles;
import com.mideza.rotp_ul.client.particles.FirstPersonUltimateHamonAura;
import com.mideza.rotp_ul.client.particles.UltimateHamonSparkEntityOffsetParticle;
import com.mideza.rotp_ul.client.renderer.layers.*;
import com.mideza.rotp_ul.entity.projectile.GuardianLaserEndEntity;
import com.mideza.rotp_ul.init.AddonPowers;
import com.mideza.rotp_ul.init.InitEffects;
import com.mideza.rotp_ul.init.InitEntities;
import com.mideza.rotp_ul.init.InitParticles;
import com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform.UltimateLifeformActions;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.PlayerRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.HandSide;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

class ClientTest {
    /**
     * Texture path prefix shared by the three layer textures expected in the burn, stone-form and
     * blades test.
     */
    private static final String LAYERS = "rotp_ul:textures/entity/layers/";

    @Test
    void clientSetupRegistersRenderersLayersAndParticleFactories() {
        TestHost.load();
        Minecraft mc = Minecraft.func_71410_x();
        // Every one of these eight entity types must have a renderer factory; containsAll allows
        // other registered types as well.
        assertTrue(RenderingRegistry.FACTORIES.keySet().containsAll(List.of(InitEntities.SCALE_PROJECTILE.get(),
                InitEntities.ULTIMATE_LIFEFORM_RABBIT.get(), InitEntities.ULTIMATE_LIFEFORM_PHANTOM.get(),
                InitEntities.GUARDIAN_LASER_END.get(), InitEntities.SENDO_HAMON_OVERDRIVE.get(),
                InitEntities.TURQUOISE_BLUE_OVERDRIVE.get(), InitEntities.SQUID_TENTACLE.get(), InitEntities.HAMON_BLOCK_CHARGE.get())));
        // Every skin variant must carry exactly these seven layers in this order, since the list
        // comparison checks order and has no room for extra layers.
        for (PlayerRenderer player : mc.func_175598_ae().getSkinMap().values()) {
            assertEquals(List.of(KarsWingsLayer.class, UltimateHamonBurnLayer.class, UltimateStoneFormLayer.class, UltimateBladesLayer.class,
                    GuardianEyeRenderer.class, KarsArmorLayer.class, HeadFeatherLayerRenderer.class),
                    player.layers.stream().map(Object::getClass).toList());
        }
        // The renderer map is keyed by entity type, so the summoned rabbit's renderer is looked up
        // and must carry the burn layer too.
        LivingRenderer<?, ?> rabbit = (LivingRenderer<?, ?>) mc.func_175598_ae().field_78729_o.get(InitEntities.ULTIMATE_LIFEFORM_RABBIT.get());
        assertTrue(rabbit.layers.stream().anyMatch(layer -> layer instanceof UltimateHamonBurnLayer));
        assertTrue(mc.field_71452_i.factories.keySet().containsAll(List.of(InitParticles.HAMON_AURA_PURPLE.get(),
                InitParticles.HAMON_AURA_GREEN.get(), InitParticles.HAMON_AURA_RAINBOW.get(), InitParticles.RAINBOW_SENDO_HAMON.get(),
                InitParticles.RAINBOW_HAMON_SPARK.get(), InitParticles.HAMON_BREATH_AURA_RAINBOW.get())));
        // The rainbow spark's sprite set must have been saved when its factory was registered, not
        // only the factory itself.
        assertNotNull(CustomParticles.getSavedSpriteSet(InitParticles.RAINBOW_HAMON_SPARK.get()));
    }

    @Test
    @SuppressWarnings({ "rawtypes", "unchecked" })
    void burnStoneFormAndBladesLayersDrawFromTheEntitysState() {
        TestHost host = new TestHost();
        List<String> drawn = new ArrayList<>();
        // Runs only the burn, stone-form and blades layers of the default skin, in their
        // registered order, so each run adds zero to three textures to drawn.
        Runnable render = () -> {
            for (LayerRenderer layer : Minecraft.func_71410_x().func_175598_ae().getSkinMap().get("default").layers) {
                if (layer instanceof UltimateHamonBurnLayer || layer instanceof UltimateStoneFormLayer || layer instanceof UltimateBladesLayer) {
                    layer.func_225628_a_(new MatrixStack(), recorder(drawn), 0, host.player, 0, 0, 0, 0, 0, 0);
                }
            }
        };
        render.run();
        // With no effect and no flags set, none of the three layers draws.
        assertEquals(List.of(), drawn);
        host.player.func_195064_c(new EffectInstance(InitEffects.ULTIMATE_HAMON_SPREAD.get(), 100));
        render.run();
        host.data().setStoneFormEnabled(true);
        render.run();
        host.data().setBladesVisible(true);
        render.run();
        // Each run adds one more layer: burn alone once the spread effect is on, burn and stone
        // once stone form is enabled, then all three once blades are shown. This gives 1 + 2 + 3 =
        // 6 entries in layer order.
        assertEquals(List.of(LAYERS + "ultimate_hamon_burn.png", LAYERS + "ultimate_hamon_burn.png", LAYERS + "ultimate_stone_form.png",
                LAYERS + "ultimate_hamon_burn.png", LAYERS + "ultimate_stone_form.png", LAYERS + "ultimate_blades.png"), drawn);
    }

    @Test
    void clientTickSparksAChargedEntityAndAgesTheFirstPersonAura() {
        TestHost.load();
        Minecraft mc = Minecraft.func_71410_x();
        // The client world is installed on the shared Minecraft instance and cleared in the
        // finally block, so later tests do not inherit this world.
        ClientWorld world = new ClientWorld();
        mc.field_71441_e = world;
        try {
            IronGolemEntity golem = new IronGolemEntity(EntityType.IRON_GOLEM, world);
            world.func_217376_c(golem);
            golem.getCapability(EntityUltimateHamonChargeCapProvider.CAPABILITY).resolve().get().setClSideHasCharge(true);
            // Records the particle count first, so the single new spark can be found at that index
            // after the tick.
            int particles = mc.field_71452_i.particles.size();
            // One END-phase client tick must add exactly one spark for the golem whose client-side
            // charge flag was set.
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
            assertEquals(particles + 1, mc.field_71452_i.particles.size());
            assertInstanceOf(UltimateHamonSparkEntityOffsetParticle.class, mc.field_71452_i.particles.get(particles));

            FirstPersonUltimateHamonAura aura = FirstPersonUltimateHamonAura.getInstance();
            List<String> drawn = new ArrayList<>();
            // Adding a rainbow aura particle makes the next first-person render request exactly
            // its one texture.
            aura.add(InitParticles.HAMON_AURA_RAINBOW.get());
            aura.renderParticles(new MatrixStack(), recorder(drawn), HandSide.RIGHT);
            assertEquals(List.of("rotp_ul:textures/particle/hamon_aura_rainbow.png"), drawn);
            // Twenty START-phase ticks age the aura particle until nothing is left to draw.
            for (int i = 0; i < 20; i++) MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            drawn.clear();
            aura.renderParticles(new MatrixStack(), recorder(drawn), HandSide.RIGHT);
            assertEquals(List.of(), drawn);
        } finally {
            mc.field_71441_e = null;
        }
    }

    @Test
    void karsWingsAreDrawnForAnUltimateLifeformOnly() {
        TestHost.load();
        List<String> drawn = new ArrayList<>();
        ClientWorld world = new ClientWorld();
        ClientPlayerEntity plain = new ClientPlayerEntity(world), ultimate = new ClientPlayerEntity(world);
        // Only the second player gets the ultimate lifeform power, so of the two renders only that
        // one may add the big wings texture.
        NonStandPower.of(ultimate).givePower(AddonPowers.ULTIMATE_LIFEFORM.get());
        for (ClientPlayerEntity player : List.of(plain, ultimate)) {
            player.func_226567_ej_();
            Minecraft.func_71410_x().func_175598_ae().getSkinMap().get("default").layers.stream().filter(layer -> layer instanceof KarsWingsLayer)
                    .forEach(layer -> ((KarsWingsLayer) layer).func_225628_a_(new MatrixStack(), recorder(drawn), 0, player, 0, 0, 0, 0, 0, 0));
        }
        assertEquals(List.of("rotp_ul:textures/entity/kars_wings_big.png"), drawn);
    }

    @Test
    @SuppressWarnings("unchecked")
    void guardianLaserColourRisesFromPurpleToYellowWhileHeld() {
        TestHost host = new TestHost();
        // The cast goes through the wildcard type because the compiler rejects a direct cast of
        // the registered action to Action<INonStandPower>; the laser is aimed at the host's mob.
        host.power.clickAction((Action<INonStandPower>) (Action<?>) UltimateLifeformActions.GUARDIAN_LASER.get(), false, new ActionTarget(host.mob));
        List<List<Integer>> colours = new ArrayList<>();
        // Captures the r, g, b values of each colour call; only the last colour written is
        // compared.
        IRenderTypeBuffer buffer = type -> new IVertexBuilder() {
            @Override
            public IVertexBuilder func_225586_a_(int r, int g, int b, int a) {
                colours.add(List.of(r, g, b));
                return this;
            }
        };
        EntityRenderer<GuardianLaserEndEntity> renderer = (EntityRenderer<GuardianLaserEndEntity>) Minecraft.func_71410_x().func_175598_ae().field_78729_o.get(InitEntities.GUARDIAN_LASER_END.get());
        // After 10 ticks of holding the laser the colour is still purple, 111, 79, 112; after 30
        // more, 40 in all, it has risen to yellow, 255, 223, 64.
        host.tick(10);
        renderer.func_225623_a_(host.data().laserEnd, 0, 0, new MatrixStack(), buffer, 0);
        assertEquals(List.of(111, 79, 112), colours.get(colours.size() - 1));
        host.tick(30);
        renderer.func_225623_a_(host.data().laserEnd, 0, 0, new MatrixStack(), buffer, 0);
        assertEquals(List.of(255, 223, 64), colours.get(colours.size() - 1));
    }

    /**
     * Returns a buffer that adds each requested render type's texture, as a string, to drawn and
     * hands back a vertex builder that draws nothing.
     */
    private static IRenderTypeBuffer recorder(List<String> drawn) {
        return type -> {
            drawn.add(type.texture.toString());
            return new IVertexBuilder() {};
        };
    }
}
