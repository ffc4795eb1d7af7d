/*
 * Sets up the mod's client rendering at startup. Client setup registers the entity renderers, the
 * stone mask armor models and the wings layer on the player renderers at once. It then queues the
 * rest: ClientEvents registration, effect and aura init, item model properties, block render
 * layers and the extra render layers. Layers go to the default and slim player renderers through
 * addLayers and to each renderer in field_78729_o through addLayersToEntities, and both paths
 * share addLivingLayers and addBipedLayers. Particle factories are registered separately, when the
 * particle factory event fires.
 */
package com.mideza.rotp_ul.client;

import com.github.standobyte.jojo.client.particle.HamonAuraParticle;
import com.github.standobyte.jojo.client.particle.LightGlintParticle;
import com.github.standobyte.jojo.client.render.armor.ArmorModelRegistry;
import com.github.standobyte.jojo.client.render.armor.model.StoneMaskModel;
import com.mideza.rotp_ul.client.particles.CustomParticles;
import com.mideza.rotp_ul.client.particles.FirstPersonUltimateHamonAura;
import com.mideza.rotp_ul.client.particles.UltimateHamonSparkParticle;
import com.mideza.rotp_ul.client.renderer.GuardianLaserEndRenderer;
import com.mideza.rotp_ul.client.renderer.UltimateHamonBlockChargeRenderer;
import com.mideza.rotp_ul.client.renderer.UltimateSendoHamonOverdriveRenderer;
import com.mideza.rotp_ul.client.renderer.UltimateTurquoiseBlueOverdriveRenderer;
import com.mideza.rotp_ul.client.renderer.layers.GuardianEyeRenderer;
import com.mideza.rotp_ul.client.renderer.layers.HeadFeatherLayerRenderer;
import com.mideza.rotp_ul.client.renderer.layers.KarsArmorLayer;
import com.mideza.rotp_ul.client.renderer.layers.KarsWingsLayer;
import com.mideza.rotp_ul.client.renderer.layers.UltimateBladesLayer;
import com.mideza.rotp_ul.client.renderer.layers.UltimateHamonBurnLayer;
import com.mideza.rotp_ul.client.renderer.layers.UltimateStoneFormLayer;
import com.mideza.rotp_ul.client.renderer.mob.UltimateLifeformKillerRabbitRenderer;
import com.mideza.rotp_ul.client.renderer.mob.UltimateLifeformPhantomRenderer;
import com.mideza.rotp_ul.client.renderer.projectile.SquidTentacleProjectileRenderer;
import com.mideza.rotp_ul.client.renderer.projectile.UltimateLifeformScaleProjectileRenderer;
import com.mideza.rotp_ul.init.InitBlocks;
import com.mideza.rotp_ul.init.InitEffects;
import com.mideza.rotp_ul.init.InitEntities;
import com.mideza.rotp_ul.init.InitItems;
import com.mideza.rotp_ul.init.InitParticles;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.PlayerRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemModelsProperties;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Listens on the mod event bus, client side only; the handlers are static, as class registration
 * requires.
 */
@Mod.EventBusSubscriber(modid = "rotp_ul", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientInit {
    @SubscribeEvent
    public static void onFMLClientSetup(FMLClientSetupEvent event) {
        Minecraft mc = event.getMinecraftSupplier().get();
        // The skin map is read here but used inside the queued work for the default and slim
        // renderers.
        Map<String, PlayerRenderer> skinMap = mc.func_175598_ae().getSkinMap();
        // Entity renderers
        RenderingRegistry.registerEntityRenderingHandler(InitEntities.SCALE_PROJECTILE.get(), UltimateLifeformScaleProjectileRenderer::new);

        RenderingRegistry.registerEntityRenderingHandler(InitEntities.ULTIMATE_LIFEFORM_RABBIT.get(), UltimateLifeformKillerRabbitRenderer::new);

        RenderingRegistry.registerEntityRenderingHandler(InitEntities.ULTIMATE_LIFEFORM_PHANTOM.get(), UltimateLifeformPhantomRenderer::new);

        RenderingRegistry.registerEntityRenderingHandler(InitEntities.GUARDIAN_LASER_END.get(), GuardianLaserEndRenderer::new);

        RenderingRegistry.registerEntityRenderingHandler(InitEntities.SENDO_HAMON_OVERDRIVE.get(), UltimateSendoHamonOverdriveRenderer::new);

        RenderingRegistry.registerEntityRenderingHandler(InitEntities.TURQUOISE_BLUE_OVERDRIVE.get(), UltimateTurquoiseBlueOverdriveRenderer::new);

        RenderingRegistry.registerEntityRenderingHandler(InitEntities.GUARDIAN_LASER_END.get(), GuardianLaserEndRenderer::new);

        RenderingRegistry.registerEntityRenderingHandler(InitEntities.SQUID_TENTACLE.get(), SquidTentacleProjectileRenderer::new);

        RenderingRegistry.registerEntityRenderingHandler(InitEntities.HAMON_BLOCK_CHARGE.get(), UltimateHamonBlockChargeRenderer::new);

        // Both stone mask items reuse StoneMaskModel as their worn model.
        ArmorModelRegistry.registerArmorModel(StoneMaskModel::new, InitItems.UL_STONE_MASK_NOSTONE.get());

        ArmorModelRegistry.registerArmorModel(StoneMaskModel::new, InitItems.UL_STONE_MASK_WITH_STONE.get());

        // The wings layer is added here, outside the queued work, and only to the player
        // renderers.
        registerElytraLayer();

        // Everything in this lambda runs later through enqueueWork, on the main thread, not inside
        // this handler.
        event.enqueueWork( () -> {
            // The ClientEvents handlers become active only from this call.
            ClientEvents.init(mc);
            InitEffects.afterEffectsRegister();
            FirstPersonUltimateHamonAura.init();

            // Both masks get a property that is 1.0 when func_77942_o is true and the value under
            // key Activated is above 0, and 0.0 otherwise. A stack with Activated 1 reads 1.0, and
            // one with Activated 0 reads 0.0. A stack failing func_77942_o reads 0.0 without the
            // key being read.
            ItemModelsProperties.func_239418_a_(InitItems.UL_STONE_MASK_NOSTONE.get(), new ResourceLocation("rotp_ul", "stone_mask_ul_nostone_activated"),
                    (itemStack, clientWorld, livingEntity) -> {
                        return itemStack.func_77942_o() && itemStack.func_77978_p().func_74771_c("Activated") > 0 ? 1.0F : 0.0F;
                    });
            ItemModelsProperties.func_239418_a_(InitItems.UL_STONE_MASK_WITH_STONE.get(), new ResourceLocation("rotp_ul", "stone_mask_ul_with_stone_activated"),
                    (itemStack, clientWorld, livingEntity) -> {
                        return itemStack.func_77942_o() && itemStack.func_77978_p().func_74771_c("Activated") > 0 ? 1.0F : 0.0F;
                    });

            // Both mask blocks draw with the render type from RenderType.func_228641_d_.
            RenderTypeLookup.setRenderLayer(InitBlocks.ULTIMATE_STONE_MASK_NO_STONE_BLOCK.get(), RenderType.func_228641_d_());
            RenderTypeLookup.setRenderLayer(InitBlocks.ULTIMATE_STONE_MASK_WITH_STONE_BLOCK.get(), RenderType.func_228641_d_());
            // The slim flag is true only for the renderer under key slim, and it is passed on to
            // the layers that take it.
            addLayers(skinMap.get("default"), false);
            addLayers(skinMap.get("slim"), true);
            // Each renderer in field_78729_o goes to addLayersToEntities, which skips any renderer
            // that is not a LivingRenderer.
            mc.func_175598_ae().field_78729_o.values().forEach(ClientInit::addLayersToEntities);
            
        });

    }


    /**
     * Adds the burn layer, the four biped layers and the head feather layer, in that order.
     */
    public static void addLayers(PlayerRenderer renderer, boolean slim) {
        addLivingLayers(renderer);
        addBipedLayers(renderer, slim);
        renderer.func_177094_a(new HeadFeatherLayerRenderer<>(renderer));
    }

    @SuppressWarnings("unchecked")
    private static <T extends LivingEntity, M extends BipedModel<T>> void addLayersToEntities(EntityRenderer<?> renderer) {
        if (renderer instanceof LivingRenderer) {
            addLivingLayers((LivingRenderer<T, ?>) renderer);
            if (((LivingRenderer<?, ?>) renderer).func_217764_d() instanceof BipedModel) {
                addBipedLayers((LivingRenderer<T, M>) renderer, false);
            }
        }
    }

    private static <T extends LivingEntity, M extends EntityModel<T>> void addLivingLayers(LivingRenderer<T, M> renderer) {
        renderer.func_177094_a(new UltimateHamonBurnLayer<>(renderer));
    }

    /**
     * slim is passed only to the blades and armor layers.
     */
    private static <T extends LivingEntity, M extends BipedModel<T>> void addBipedLayers(LivingRenderer<T, M> renderer, boolean slim) {
        renderer.func_177094_a(new UltimateStoneFormLayer<>(renderer));
        renderer.func_177094_a(new UltimateBladesLayer<>(renderer, slim));
        renderer.func_177094_a(new GuardianEyeRenderer<>(renderer));
        renderer.func_177094_a(new KarsArmorLayer<>(renderer, slim));
    }


    @SubscribeEvent
    public static void onMcConstructor(ParticleFactoryRegisterEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        // The three aura colors share HamonAuraParticle's factory, and the two rainbow spark types
        // share UltimateHamonSparkParticle's. The breath aura uses LightGlintParticle's.
        mc.field_71452_i.func_215234_a(InitParticles.HAMON_AURA_PURPLE.get(), HamonAuraParticle.Factory::new);
        mc.field_71452_i.func_215234_a(InitParticles.HAMON_AURA_GREEN.get(), HamonAuraParticle.Factory::new);
        mc.field_71452_i.func_215234_a(InitParticles.HAMON_AURA_RAINBOW.get(), HamonAuraParticle.Factory::new);
        mc.field_71452_i.func_215234_a(InitParticles.RAINBOW_SENDO_HAMON.get(), UltimateHamonSparkParticle.Factory::new);
        mc.field_71452_i.func_215234_a(InitParticles.RAINBOW_HAMON_SPARK.get(), UltimateHamonSparkParticle.Factory::new);
        mc.field_71452_i.func_215234_a(InitParticles.HAMON_BREATH_AURA_RAINBOW.get(), LightGlintParticle.Factory::new);
        CustomParticles.saveSprites(mc);
    }

    /**
     * Adds a KarsWingsLayer to each non-null player renderer in the skin map. ClientEvents builds
     * the same layer type to decide when to hide the arms.
     */
    private static void registerElytraLayer() {
        Minecraft.func_71410_x().func_175598_ae().getSkinMap().values().forEach(player -> {
            if (player != null) player.func_177094_a(new KarsWingsLayer(player));
        });
    }


}
