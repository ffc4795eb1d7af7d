/*
 * Declares eight entity types in a deferred register under rotp_ul and supplies attribute sets for
 * the two living ones. Each builder gets a constructor reference and a classification, then size,
 * tracking and update settings, and is built with a ResourceLocation string as its type id. That
 * id string does not always match the registry name the entry is stored under. Types are built
 * only when the register's event fires on the mod bus. Attribute creation on the same bus must
 * then find them present.
 */
package com.mideza.rotp_ul.init;

import com.mideza.rotp_ul.entity.hamon.UltimateHamonBlockChargeEntity;
import com.mideza.rotp_ul.entity.hamon.UltimateHamonSendoOverdriveEntity;
import com.mideza.rotp_ul.entity.hamon.UltimateHamonTurquoiseBlueOverdriveEntity;
import com.mideza.rotp_ul.entity.lifeforms.UltimateLifeformKillerRabbitEntity;
import com.mideza.rotp_ul.entity.lifeforms.UltimateLifeformPhantomEntity;
import com.mideza.rotp_ul.entity.projectile.GuardianLaserEndEntity;
import com.mideza.rotp_ul.entity.projectile.SquidTentacleProjectileEntity;
import com.mideza.rotp_ul.entity.projectile.UltimateLifeformScaleProjectileEntity;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "rotp_ul", bus = Mod.EventBusSubscriber.Bus.MOD)
public class InitEntities {

    /**
     * Suppliers run only after this register is attached to the mod event bus, so the
     * RegistryObject fields hold no value before the entity registry event.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES = 
            DeferredRegister.create(ForgeRegistries.ENTITIES, "rotp_ul");


    /**
     * MISC projectile with an update interval of 10 ticks.
     */
    public static final RegistryObject<EntityType<UltimateLifeformScaleProjectileEntity>> SCALE_PROJECTILE =
            ENTITIES.register("scale_projectile",
                    () -> EntityType.Builder.<UltimateLifeformScaleProjectileEntity>func_220322_a(UltimateLifeformScaleProjectileEntity::new, EntityClassification.MISC)
                    .func_220321_a(0.6F, 0.4F).setUpdateInterval(10)
                    .func_206830_a(new ResourceLocation("rotp_ul", "scale_projectile").toString()));

    /**
     * Set to the largest int, the update interval is never reached once spawned. Together with
     * velocity updates turned off, no periodic movement sync is sent after spawn.
     */
    public static final RegistryObject<EntityType<GuardianLaserEndEntity>> GUARDIAN_LASER_END = 
            ENTITIES.register("laser_end",
                    () -> EntityType.Builder.<GuardianLaserEndEntity>func_220322_a(GuardianLaserEndEntity::new, EntityClassification.MISC)
                    .func_220321_a(0.1F, 0.1F).func_200705_b().setUpdateInterval(Integer.MAX_VALUE).setShouldReceiveVelocityUpdates(false).func_233606_a_(32)
                    .func_206830_a(new ResourceLocation("rotp_ul", "laser_end").toString()));
    
    
    /**
     * The single-argument ResourceLocation falls into the default minecraft namespace, so the id
     * string becomes "minecraft:killer_rabbit" while the entry is registered as "ultimate_rabbit"
     * under rotp_ul.
     */
    public static final RegistryObject<EntityType<UltimateLifeformKillerRabbitEntity>> ULTIMATE_LIFEFORM_RABBIT = 
            ENTITIES.register("ultimate_rabbit", () -> EntityType.Builder.<UltimateLifeformKillerRabbitEntity>func_220322_a(UltimateLifeformKillerRabbitEntity::new, EntityClassification.CREATURE)
                    .func_220321_a(0.4F, 0.5F).func_233606_a_(8).func_200705_b().
                    func_206830_a(new ResourceLocation("killer_rabbit").toString()));
   
    /**
     * No explicit type argument here: Java infers it from the constructor reference. The id string
     * resolves to "minecraft:phantom".
     */
    public static final RegistryObject<EntityType<UltimateLifeformPhantomEntity>> ULTIMATE_LIFEFORM_PHANTOM = 
            ENTITIES.register("ultimate_phantom", () -> EntityType.Builder.func_220322_a(UltimateLifeformPhantomEntity::new, EntityClassification.MONSTER)
                    .func_220321_a(0.9F, 0.5F).func_233606_a_(8).func_200705_b().
                    func_206830_a(new ResourceLocation("phantom").toString()));

    /**
     * A 4 by 4 MISC entity whose id string, "rotp_ul:turquoise_blue_overdrive", differs from its
     * registry name.
     */
    public static final RegistryObject<EntityType<UltimateHamonTurquoiseBlueOverdriveEntity>> TURQUOISE_BLUE_OVERDRIVE = 
            ENTITIES.register("ultimate_turquoise_blue_overdrive", () -> EntityType.Builder.<UltimateHamonTurquoiseBlueOverdriveEntity>func_220322_a(UltimateHamonTurquoiseBlueOverdriveEntity::new, EntityClassification.MISC)
                    .func_220321_a(4F, 4F).func_200705_b().setUpdateInterval(20).func_220320_c()
                    .func_206830_a(new ResourceLocation("rotp_ul","turquoise_blue_overdrive").toString()));

    /**
     * Same size as the turquoise entity, but with the largest-int update interval and velocity
     * updates off, so no periodic sync follows spawning.
     */
    public static final RegistryObject<EntityType<UltimateHamonSendoOverdriveEntity>> SENDO_HAMON_OVERDRIVE = 
            ENTITIES.register("ultimate_sendo_hamon_overdrive", () -> EntityType.Builder.<UltimateHamonSendoOverdriveEntity>func_220322_a(UltimateHamonSendoOverdriveEntity::new, EntityClassification.MISC)
                    .func_220321_a(4F, 4F).setUpdateInterval(Integer.MAX_VALUE).setShouldReceiveVelocityUpdates(false).func_220320_c()
                    .func_206830_a(new ResourceLocation("rotp_ul","sendo_hamon_overdrive").toString()));
   
    /**
     * The id string uses the "jojo" namespace, giving "jojo:squid_tentacle", although the entry is
     * registered under rotp_ul.
     */
    public static final RegistryObject<EntityType<SquidTentacleProjectileEntity>> SQUID_TENTACLE = 
            ENTITIES.register("squid_tentacle",
                    () -> EntityType.Builder.<SquidTentacleProjectileEntity>func_220322_a(SquidTentacleProjectileEntity::new, EntityClassification.MISC)
                    .func_220321_a(0.35F, 0.35F).setUpdateInterval(20)
                    .func_206830_a(new ResourceLocation("jojo", "squid_tentacle").toString()));

    /**
     * A 1 by 1 entity with the same no-sync settings as the sendo overdrive.
     */
    public static final RegistryObject<EntityType<UltimateHamonBlockChargeEntity>> HAMON_BLOCK_CHARGE = ENTITIES.register("hamon_block_charge", 
            () -> EntityType.Builder.<UltimateHamonBlockChargeEntity>func_220322_a(UltimateHamonBlockChargeEntity::new, EntityClassification.MISC)
            .func_220321_a(1F, 1F).setUpdateInterval(Integer.MAX_VALUE).setShouldReceiveVelocityUpdates(false).func_220320_c()
            .func_206830_a(new ResourceLocation("rotp_ul", "hamon_block_charge").toString()));
            
    
    @SubscribeEvent
    public static void onEntityAttributeCreation(final EntityAttributeCreationEvent event) {        
        event.put(ULTIMATE_LIFEFORM_RABBIT.get(), UltimateLifeformKillerRabbitEntity.createAttributes().func_233813_a_());
        event.put(ULTIMATE_LIFEFORM_PHANTOM.get(), UltimateLifeformPhantomEntity.createAttributes().func_233813_a_());
    }
}
