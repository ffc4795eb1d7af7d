/*
 * Attaches the hamon charge capabilities to entities. registerCapabilities registers both
 * capability classes with their storage and a default factory. The handler on the Forge bus then
 * adds providers as each entity is created. Every entity gets the entity charge capability, and a
 * projectile also gets the projectile one when KarsUtil reports it as chargeable.
 */
package com.mideza.rotp_ul.init;

import com.mideza.rotp_ul.capability.EntityUltimateHamonChargeCap;
import com.mideza.rotp_ul.capability.EntityUltimateHamonChargeCapProvider;
import com.mideza.rotp_ul.capability.EntityUltimateHamonChargeCapStorage;
import com.mideza.rotp_ul.capability.ProjectileUltimateHamonChargeCap;
import com.mideza.rotp_ul.capability.ProjectileUltimateHamonChargeCapProvider;
import com.mideza.rotp_ul.capability.ProjectileUltimateHamonChargeCapStorage;
import com.mideza.rotp_ul.util.KarsUtil;

import net.minecraft.entity.Entity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "rotp_ul")
public class InitCapabilities {

    /**
     * Keys for the two providers. Forge rejects two providers with the same key on one entity, so
     * the keys must stay distinct.
     */
    private static final ResourceLocation PROJECTILE_HAMON_CAP = new ResourceLocation("rotp_ul", "projectile_ultimate_hamon");
    private static final ResourceLocation ENTITY_HAMON_CAP = new ResourceLocation("rotp_ul", "entity_ultimate_hamon");

    public static void registerCapabilities() {
        // Both default factories pass a null entity, so instances they create are not tied to any
        // entity.
        CapabilityManager.INSTANCE.register(ProjectileUltimateHamonChargeCap.class, new ProjectileUltimateHamonChargeCapStorage(), 
                ()-> new ProjectileUltimateHamonChargeCap(null));

        CapabilityManager.INSTANCE.register(EntityUltimateHamonChargeCap.class, new EntityUltimateHamonChargeCapStorage(), 
                ()-> new EntityUltimateHamonChargeCap(null));
    }
    
    @SubscribeEvent
    public static void onAttachCapabilitiesEntity(final AttachCapabilitiesEvent<Entity> event) {
        Entity entity = event.getObject();
        event.addCapability(ENTITY_HAMON_CAP, new EntityUltimateHamonChargeCapProvider(entity));
            // The instanceof test keeps the projectile capability off non-projectiles, and the
            // KarsUtil check limits it further to projectiles that can carry a hamon charge.
            if (entity instanceof ProjectileEntity && KarsUtil.ProjectileChargeProperties.canBeChargedWithHamon(entity)) {
                event.addCapability(PROJECTILE_HAMON_CAP, new ProjectileUltimateHamonChargeCapProvider(entity));
            }
    }

}
