/*
 * Acts as the Forge mod entry point for the addon. The constructor takes the mod event bus and
 * attaches each deferred register (items, effects, entities, blocks, tile entities, particles,
 * sounds, potions and actions) plus the custom registries to it. It then registers the common
 * config. Network packets and capabilities are set up later, in the common setup listener. The
 * static logger is shared through getLogger().
 */
package com.mideza.rotp_ul;

import com.mideza.rotp_ul.init.InitBlocks;
import com.mideza.rotp_ul.init.InitCapabilities;
import com.mideza.rotp_ul.init.InitEffects;
import com.mideza.rotp_ul.init.InitEntities;
import com.mideza.rotp_ul.init.InitItems;
import com.mideza.rotp_ul.init.InitParticles;
import com.mideza.rotp_ul.init.InitPotions;
import com.mideza.rotp_ul.init.InitSounds;
import com.mideza.rotp_ul.init.InitTileEntities;
import com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform.UltimateLifeformActions;
import com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform.UltimateLifeformCustomRegistries;
import com.mideza.rotp_ul.network.AddonPackets;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(RotpUltimateLifeformAddon.MOD_ID)
public class RotpUltimateLifeformAddon {
    public static final String MOD_ID = "rotp_ul";

    private static final Logger LOGGER = LogManager.getLogger();

    public RotpUltimateLifeformAddon() {
        // Every register below must be attached to this mod bus during construction, or its
        // entries are never registered.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        //Initialize registrys from the addon
        InitItems.ITEMS.register(modEventBus);
        InitEffects.EFFECTS.register(modEventBus);
        InitEntities.ENTITIES.register(modEventBus);
        InitBlocks.BLOCKS.register(modEventBus);
        InitTileEntities.TILE_ENTITIES.register(modEventBus);
        InitParticles.PARTICLES.register(modEventBus);
        InitSounds.SOUNDS.register(modEventBus);
        InitPotions.POTIONS.register(modEventBus);
        UltimateLifeformActions.ACTIONS.register(modEventBus);
        UltimateLifeformCustomRegistries.initCustomRegistries(modEventBus);

        //Registers the config from the addon
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, AddonConfig.commonSpec);

        // preInit is not called here; the bus calls it once the common setup event fires.
        modEventBus.addListener(this::preInit);
    }

    /**
     * Packet and capability setup run on the common setup event rather than in the constructor.
     */
    private void preInit(final FMLCommonSetupEvent event) {
        AddonPackets.init();
        InitCapabilities.registerCapabilities();
    }

    public static Logger getLogger() {
        return LOGGER;
    }
}
