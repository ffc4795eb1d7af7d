/*
 * Forge event listeners and static helpers for the Ultimate Lifeform addon, tying its powers,
 * capabilities, items and config into the game's tick, spawn, death, damage, attack and explosion
 * events. World ticks drive the hamon charge capabilities, and tracking events pass their state on
 * to players who start seeing an entity. The UltimateLifeformData of a power is shared state:
 * onSpawn fills its summon queues, onDeath resets its counters, cancelDamage bumps its fire damage
 * count, and onLivingDamage reads its stone form flag. The player tick calls
 * applyUltimateStoneMask to turn a Pillar Man into an Ultimate Lifeform and calls deathEssenceTick
 * to change nearby blocks, while splashBlood runs for every damaged living entity.
 */
package com.mideza.rotp_ul.util;

import com.github.standobyte.jojo.init.ModSounds;
import com.github.standobyte.jojo.init.ModStatusEffects;
import com.github.standobyte.jojo.init.power.non_stand.ModPowers;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.github.standobyte.jojo.power.impl.nonstand.type.pillarman.PillarmanData;
import com.github.standobyte.jojo.util.general.GeneralUtil;
import com.github.standobyte.jojo.util.mc.damage.DamageUtil;
import com.github.standobyte.jojo.util.mod.JojoModUtil;
import com.mideza.rotp_ul.action.pillarman.UltimateLifeformBladeBarrage;
import com.mideza.rotp_ul.action.pillarman.UltimateLifeformUltimateAgility;
import com.mideza.rotp_ul.block.UltimateStoneMaskNoStoneBlock;
import com.mideza.rotp_ul.capability.EntityUltimateHamonChargeCap;
import com.mideza.rotp_ul.capability.EntityUltimateHamonChargeCapProvider;
import com.mideza.rotp_ul.capability.ProjectileUltimateHamonChargeCap;
import com.mideza.rotp_ul.capability.ProjectileUltimateHamonChargeCapProvider;
import com.mideza.rotp_ul.config.GlobalConfig;
import com.mideza.rotp_ul.entity.lifeforms.UltimateLifeformKillerRabbitEntity;
import com.mideza.rotp_ul.entity.lifeforms.UltimateLifeformPhantomEntity;
import com.mideza.rotp_ul.init.AddonPowers;
import com.mideza.rotp_ul.init.InitBlocks;
import com.mideza.rotp_ul.init.InitEffects;
import com.mideza.rotp_ul.init.InitEntities;
import com.mideza.rotp_ul.init.InitItems;
import com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform.UltimateLifeformData;
import com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform.UltimateLifeformPowerType;
import com.mideza.rotp_ul.item.UltimateStoneMaskWithStoneItem;
import com.mideza.rotp_ul.tileentitiy.UltimateStoneMaskNoStoneTileEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.HorizontalFaceBlock;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.PickaxeItem;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.world.ExplosionEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.Mod;

/**
 * The annotation registers every static method marked with SubscribeEvent on the Forge event bus
 * for the rotp_ul mod id, so nothing else has to register this class.
 */
@Mod.EventBusSubscriber(modid = "rotp_ul")
public class GameplayEventHandler {

    @SubscribeEvent
    public static void onWorldTick(TickEvent.WorldTickEvent event) {
        // Only the server-side END phase gets through, and the cast to ServerWorld depends on that
        // side check.
        if (event.side == LogicalSide.SERVER && event.phase == TickEvent.Phase.END) {
            ((ServerWorld) event.world).func_241136_z_().forEach(entity -> {
                // Both capability kinds are ticked for each entity, and an entity without one of
                // them is skipped for that kind only.
                entity.getCapability(ProjectileUltimateHamonChargeCapProvider.CAPABILITY).ifPresent(ProjectileUltimateHamonChargeCap::tick);
                entity.getCapability(EntityUltimateHamonChargeCapProvider.CAPABILITY).ifPresent(EntityUltimateHamonChargeCap::tick);
            });
        }
    }

    /**
     * At LOWEST priority KarsUtil sees the impact after all other listeners; if one of them
     * cancels the event, Forge does not deliver it here.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onProjectileHit(ProjectileImpactEvent event) {
        KarsUtil.onProjectileImpact(event.getEntity(), event.getRayTraceResult());
    }

    @SubscribeEvent
    public static void onEntityTracking(PlayerEvent.StartTracking event) {
        Entity entityTracked = event.getTarget();
        // The cast depends on StartTracking being a server-side event.
        ServerPlayerEntity player = (ServerPlayerEntity) event.getPlayer();

        // Each capability the tracked entity carries gets the player who now tracks it, so a newly
        // seen entity is handled even if its charge was set earlier.
        entityTracked.getCapability(EntityUltimateHamonChargeCapProvider.CAPABILITY).ifPresent(cap -> cap.onTracking(player));
        entityTracked.getCapability(ProjectileUltimateHamonChargeCapProvider.CAPABILITY).ifPresent(cap -> cap.onTracking(player));
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onSpawn(EntityJoinWorldEvent event) {
        // chargeNewEntity runs for every joining entity on both sides, before the living and side
        // filters below.
        KarsUtil.chargeNewEntity(event.getEntity(), event.getWorld());
        if (event.getEntity() instanceof LivingEntity && !event.getWorld().func_201670_d()) {
            LivingEntity user = (LivingEntity) event.getEntity();
            World world = event.getWorld();
            INonStandPower.getNonStandPowerOptional(user).ifPresent(power -> {
                power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).ifPresent(data -> {
                    // Rabbits are built and positioned here but not added to the world; they wait
                    // in data.toBeSummonedRabbits, and summonedRabbitsCount controls how often the
                    // block runs.
                    GeneralUtil.doFractionTimes(() -> {
                        UltimateLifeformKillerRabbitEntity killerRabbit = new UltimateLifeformKillerRabbitEntity(InitEntities.ULTIMATE_LIFEFORM_RABBIT.get(), world);
                        killerRabbit.setOwner(user);
                        killerRabbit.func_225653_b_(user.func_226282_d_(1d), user.func_226279_cv_(), user.func_226287_g_(1d));
                        
                        killerRabbit.setSummonedFromAbility();
                        // ticksAlive is taken from the data, so the rabbit's lifetime is fixed
                        // when it is queued rather than when it appears.
                        killerRabbit.ticksAlive = data.summonedRabbitsLifetime;
                        
                        data.toBeSummonedRabbits.add(killerRabbit);                        
                    }, data.summonedRabbitsCount);  
                    
                    
                    GeneralUtil.doFractionTimes(() -> {
                        UltimateLifeformPhantomEntity phantom = new UltimateLifeformPhantomEntity(InitEntities.ULTIMATE_LIFEFORM_PHANTOM.get(), world);
                        
                        phantom.setOwner(user);
                        // The phantom gets the same coordinate calls as the rabbit, with 1 added
                        // to the middle one.
                        phantom.func_225653_b_(user.func_226282_d_(1d), user.func_226279_cv_() + 1d, user.func_226287_g_(1d));
                        
                        phantom.setSummonedFromAbility();
                        phantom.ticksAlive = data.summonedPhantomsLifetime;
                        
                        data.toBeSummonedPhantoms.add(phantom);
                    }, data.summonedPhantomsCount);

                });
           
            });
        }
    }
    
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof LivingEntity && !event.getEntity().field_70170_p.func_201670_d()) {
            LivingEntity user = (LivingEntity) event.getEntity();
            INonStandPower.getNonStandPowerOptional(user).ifPresent(power -> {
                // Essences can only drop when the power type is Ultimate Lifeform and keepOnDeath
                // says the power is not kept.
                if (power.getType() == AddonPowers.ULTIMATE_LIFEFORM.get()) {
                    if (!power.getType().keepOnDeath(power)) {
                        Random random = new Random();

                        // Any registered item of the addon whose registry name contains "_essence"
                        // is a candidate, and each one rolls on its own.
                        InitItems.ITEMS.getEntries().stream()
                                .filter(entry -> entry.get().getRegistryName().toString().contains("_essence"))
                                .forEach(item -> {
                                    // nextFloat is below 1, so a config value of 0.25 gives each
                                    // essence about a one in four chance and a value of 1 or more
                                    // drops all of them.
                                    if (random.nextFloat() <= GlobalConfig
                                            .getUlfEssenceDropPercent(user.field_70170_p.func_201670_d())) {
                                        // Each dropped stack holds one item and is placed at the
                                        // power user's current position.
                                        power.getUser().field_70170_p
                                                .func_217376_c(
                                                        new ItemEntity(power.getUser().field_70170_p,
                                                                power.getUser().func_226277_ct_(),
                                                                power.getUser().func_226278_cu_(),
                                                                power.getUser().func_226281_cx_(),
                                                                new ItemStack(item.get())));
                                    }
                                });

                    }
                }

                // The summon counts and health debuff are reset whenever the power holds Ultimate
                // Lifeform data, even when keepOnDeath kept the power.
                power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).ifPresent(data -> {
                    data.summonedRabbitsCount = 0;
                    data.summonedPhantomsCount = 0;
                    data.healthDebuff = 0;
                });

            });
        }
    }
   
    
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        PlayerEntity player = event.player;    
        World world = player.field_70170_p;        
        float brightness = player.func_70013_c();
        BlockPos playerBlock = player.func_233580_cy_();


       // isDay feeds only applyUltimateStoneMask; besides the world checks, it needs the player's
       // brightness to be above 0.4.
       boolean isDay = !world.func_201670_d() && world.func_230315_m_().func_218272_d() && !world.func_230315_m_().func_236037_d_() 
            && world.func_72935_r() && brightness > 0.4 && !world.func_72896_J()
                && world.func_226660_f_(playerBlock);
        
        ItemStack headStack = player.func_184582_a(EquipmentSlotType.HEAD);
        applyUltimateStoneMask(player, isDay, headStack);

        // The particle runs only when the mask worn is already activated, so it follows a
        // successful applyUltimateStoneMask call.
        if(world.func_201670_d() & headStack.func_77973_b() == InitItems.UL_STONE_MASK_WITH_STONE.get() && 
            UltimateStoneMaskWithStoneItem.hasActivatedArmorTexture(headStack)) {
            world.func_195594_a(ParticleTypes.field_197599_J, player.func_226282_d_(1d), player.func_226279_cv_(), player.func_226287_g_(1d), 0D, 0D, 0D);
        }

        // Above y 256, an Ultimate Lifeform player gets a freeze effect at amplifier 3 and 25
        // damage on each tick the check passes.
        if(
            !world.func_201670_d() 
            && player.func_70089_S() 
            && INonStandPower.getPlayerNonStandPower(player) != null
            && INonStandPower.getPlayerNonStandPower(player).getType() == AddonPowers.ULTIMATE_LIFEFORM.get()
            && player.func_226278_cu_() > 256D 
        ) {
            player.func_195064_c(new EffectInstance(ModStatusEffects.FREEZE.get(), 100, 3));
            player.func_70097_a(CustomDamageSources.ULF_FLY_TOO_HIGH, 25F);
        }

        // Holding the fire essence anywhere in the inventory grants a 400 tick (20 second) effect
        // that shows no particles, renewed while both negated checks stay false.
        if(player.field_71071_by.func_70431_c(new ItemStack(InitItems.FIRE_ESSENCE.get())) 
            && !player.func_208600_a(FluidTags.field_206960_b) 
            && !player.func_70027_ad()
        ) {
            player.func_195064_c(new EffectInstance(Effects.field_76426_n, 400, 0, false, false, true));
        }

        if(player.field_71071_by.func_70431_c(new ItemStack(InitItems.WATER_ESSENCE.get()))
            && player.func_208600_a(FluidTags.field_206959_a)    
        ) {
            // These 15 tick effects are reapplied each tick inside the fluid, so they run out
            // within 15 ticks of leaving it.
            player.func_195064_c(new EffectInstance(Effects.field_76427_o, 15, 0, false, false, true));
            player.func_195064_c(new EffectInstance(Effects.field_206827_D, 15, 1, false, false, true));
        }

           if(player.field_71071_by.func_70431_c(new ItemStack(InitItems.SUN_ESSENCE.get()))
            && JojoModUtil.isUndeadOrVampiric(player)
    ) {
            // The sun essence harms its holder only if JojoModUtil counts that player as undead or
            // vampiric.
            player.func_195064_c(new EffectInstance(ModStatusEffects.VAMPIRE_SUN_BURN.get(), 40, 2, false, false, true));
            player.func_195064_c(new EffectInstance(Effects.field_82731_v, 40, 0, false, false, true));
        }

        if(player.func_184586_b(Hand.MAIN_HAND).func_77973_b() == InitItems.DEATH_ESSENCE.get()
        ||player.func_184586_b(Hand.OFF_HAND).func_77973_b() == InitItems.DEATH_ESSENCE.get()) {
            // The 8-block box contains the player too, so the holder is affected as well.
            // Each nearby entity gets one of the two effects, chosen by its kind.
            player.field_70170_p.func_217357_a(LivingEntity.class, player.func_174813_aQ().func_186662_g(8)).forEach(entity -> {
                // The undead or vampiric test picks one of the two 40 tick effects for each entity
                // in the box.
                if(JojoModUtil.isUndeadOrVampiric(entity)) {
                    entity.func_195064_c(new EffectInstance(Effects.field_76436_u, 40, 0, false, false, true));
                }
                else {
                    entity.func_195064_c(new EffectInstance(Effects.field_82731_v, 40, 0, false, false, true));
                }
            });
        }

        // doFractionTimes gets a count of 4, and each run of deathEssenceTick picks its own random
        // spot.
        GeneralUtil.doFractionTimes(() -> {
            if (!world.func_201670_d()) {
                deathEssenceTick(player);
            }
        }, 4d);
    }


    /**
     * At LOWEST priority the multipliers below act on the amount left after the other listeners
     * have changed it.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onLivingDamage(LivingDamageEvent event) {
        Entity directEntity = event.getSource().func_76364_f();
        // bleed gets the amount before any multiplier below, and it runs for every damaged living
        // entity.
        bleed(event.getSource(), event.getAmount(), event.getEntityLiving());
        if(event.getSource() == DamageSource.field_76380_i &&
        INonStandPower.getNonStandPowerOptional(event.getEntityLiving()).resolve().isPresent() &&
        INonStandPower.getNonStandPowerOptional(event.getEntityLiving()).resolve().get().getType() == AddonPowers.ULTIMATE_LIFEFORM.get()) {
            // An Ultimate Lifeform takes triple damage from this one source, so 4 damage becomes
            // 12.
            event.setAmount(event.getAmount() * 3f);
        }
        if(directEntity instanceof LivingEntity) {
            LivingEntity directEntityLiving = (LivingEntity) directEntity;

            // The power looked up belongs to the damaged entity, while the pickaxe and essence
            // checks look at the direct attacker.
            Optional<INonStandPower> power = INonStandPower.getNonStandPowerOptional(event.getEntityLiving()).resolve(); 

            if(power.isPresent() &&
            power.get().getType() == AddonPowers.ULTIMATE_LIFEFORM.get()) {
                // get() is reached only after the type check, so the Ultimate Lifeform data is
                // present.
                UltimateLifeformData uldata = power.get().getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).get();
                if(uldata.stoneForm) {
                    // Only the main hand counts: a pickaxe there removes one effect from a stone
                    // form target and multiplies the damage by 5, so 4 becomes 20.
                    if(directEntityLiving.func_184586_b(Hand.MAIN_HAND).func_77973_b() instanceof PickaxeItem) {
                        event.getEntityLiving().func_195063_d(Effects.field_76429_m);
                        event.setAmount(event.getAmount() * 5f);
                    }
                }
            }

            // Pillar Men in stone form get the same pickaxe rule, checked through PillarmanData
            // instead of the addon data.
            if(power.isPresent() && power.get().getType() == ModPowers.PILLAR_MAN.get()) {
                PillarmanData pillarmanData = power.get().getTypeSpecificData(ModPowers.PILLAR_MAN.get()).get();
                if(pillarmanData.isStoneFormEnabled()) {
                    if(directEntityLiving.func_184586_b(Hand.MAIN_HAND).func_77973_b() instanceof PickaxeItem) {
                        event.getEntityLiving().func_195063_d(Effects.field_76429_m);
                        event.setAmount(event.getAmount() * 5f);
                    }
                }
            }

            if(event.getSource() == DamageUtil.HAMON && directEntityLiving instanceof PlayerEntity) {
                PlayerEntity directPlayer = (PlayerEntity) directEntityLiving;
                // The sun essence adds 50 percent to hamon damage, and it stacks with the earlier
                // multipliers because each one scales the current amount.
                if(directPlayer.field_71071_by.func_70431_c(new ItemStack(InitItems.SUN_ESSENCE.get()))) {
                    event.setAmount(event.getAmount() * 1.5f);
                }
            }
        } 
    }

    @SubscribeEvent
    public static void cancelDamage(LivingAttackEvent event) {
        // LivingAttackEvent comes before damage is applied, so cancelling it here stops the hit
        // completely.
        Optional<INonStandPower> power = INonStandPower.getNonStandPowerOptional(event.getEntityLiving()).resolve(); 
        // A hit from any of the four listed sources is blocked only for an Ultimate Lifeform with
        // the fire armor effect, and each blocked hit adds to the fire damage count.
        if(power.isPresent() &&
            power.get().getType() == AddonPowers.ULTIMATE_LIFEFORM.get() &&
            event.getEntityLiving().func_70644_a(InitEffects.ULTIMATE_FIRE_ARMOR_EFFECT.get()) &&
            (event.getSource() == DamageSource.field_76371_c
            || event.getSource() == DamageSource.field_190095_e 
            || event.getSource() == DamageSource.field_76372_a
            || event.getSource() == DamageSource.field_76370_b)) {
            UltimateLifeformData uldata = power.get().getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).get();

            uldata.addFireDamageCount();
            event.setCanceled(true);
        }

        // Both ability checks are still called after an earlier cancel, and either one returning
        // true cancels the event.
        if(UltimateLifeformUltimateAgility.onUserAttacked(event))
        {
            event.setCanceled(true);
        }

        if(UltimateLifeformBladeBarrage.onUserAttacked(event))
        {
            event.setCanceled(true);
        }
    }

    private static void bleed(DamageSource dmgSource, float dmgAmount, LivingEntity target) {
        World world = target.field_70170_p;
        // The splash is centred on the middle of the target's bounding box with radius 2, and the
        // damage source is not passed on.
        splashBlood(world, target.func_174813_aQ().func_189972_c(), 2D, dmgAmount, Optional.of(target));
    }

    public static boolean splashBlood(World world, Vector3d splashPos, double radius, float bleedAmount, Optional<LivingEntity> ownerEntity) {
        List<Vector3d> particlePos = new ArrayList<>();
        BlockPos blockPos = new BlockPos(splashPos);
        // Every block position within radius of the splash block on each axis is scanned, and only
        // mask-without-stone blocks get past the filter.
        BlockPos.func_218281_b(blockPos.func_177963_a(-radius, -radius, -radius), blockPos.func_177963_a(radius, radius, radius))
                        .filter(pos -> world.func_180495_p(pos).func_177230_c() == InitBlocks.ULTIMATE_STONE_MASK_NO_STONE_BLOCK.get())
                        .forEach((pos) -> {
                            BlockState blockState = world.func_180495_p(pos);
                            world.func_184133_a(null, pos, ModSounds.STONE_MASK_ACTIVATION.get(), SoundCategory.BLOCKS, 1F, 1F);
                            
                            // The block's face property picks the branch: a floor mask activates
                            // its tile entity and stays, while a ceiling or wall mask is dropped
                            // as an item and removed.
                            switch(blockState.func_177229_b(HorizontalFaceBlock.field_196366_M)) {
                                default:
                                case FLOOR:
                                    // The tile entity is activated only when it has the expected
                                    // class.
                                    TileEntity tileEntity = world.func_175625_s(pos);
                                    if(tileEntity instanceof UltimateStoneMaskNoStoneTileEntity) {
                                        ((UltimateStoneMaskNoStoneTileEntity) tileEntity).activate();
                                    }
                                    particlePos.add(Vector3d.func_237492_c_(pos));
                                    break;
                                case CEILING:
                                case WALL:
                                    net.minecraft.block.Block.func_180635_a(world, pos, 
                                        UltimateStoneMaskNoStoneBlock.getItemFromBlock(world, pos, blockState));
                                    world.func_217377_a(pos, false);
                                    particlePos.add(Vector3d.func_237489_a_(pos));
                                break;
                            }
                });

        // particlePos is only used here, so the result is true when at least one mask block was in
        // range.
        return !particlePos.isEmpty();
    }

    public static boolean applyUltimateStoneMask(PlayerEntity player, boolean isDay, ItemStack headStack) 
    {
        // Conversion needs a living Pillar Man in daylight wearing a stone mask that is not yet
        // activated, which makes it a one-time change per mask.
        if(player.func_70089_S() && isDay &&
        INonStandPower.getPlayerNonStandPower(player) != null && 
        INonStandPower.getPlayerNonStandPower(player).getType() == ModPowers.PILLAR_MAN.get() && 
        headStack.func_77973_b() == InitItems.UL_STONE_MASK_WITH_STONE.get() &&
        !UltimateStoneMaskWithStoneItem.hasActivatedArmorTexture(headStack)) {
            INonStandPower power = INonStandPower.getPlayerNonStandPower(player);
            PillarmanData data = power.getTypeSpecificData(ModPowers.PILLAR_MAN.get()).get();
            // The Pillar Man mode is read before clear(), which wipes the old power's data, and is
            // then stored as the previous mode on the new power.
            PillarmanData.Mode mode = data.getMode();
            power.clear();

            UltimateLifeformPowerType ultimateLifeform = AddonPowers.ULTIMATE_LIFEFORM.get();
            power.givePower(ultimateLifeform);
            power.getTypeSpecificData(ultimateLifeform).get().setPreviousMode(mode);
            
            // Marking the mask as activated makes this condition false on later ticks and turns on
            // the particle in onPlayerTick.
            UltimateStoneMaskWithStoneItem.setActivatedArmorTexture(headStack, player);

            // The 120 tick stun lasts 6 seconds.
            player.func_195064_c(new EffectInstance(ModStatusEffects.STUN.get(), 120, 0));

            player.field_70170_p.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), ModSounds.STONE_MASK_ACTIVATION_ENTITY.get(), player.func_184176_by(), 1f, 1f);
            player.field_70170_p.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), ModSounds.AJA_STONE_BEAM.get(), player.func_184176_by(), 1f, 1f);
 
            // Returns true only when the conversion happened.
            return true;
        }
        return false;
    }

    @SubscribeEvent
    public static void onExplosion(ExplosionEvent.Detonate event) {
        event.getAffectedEntities().forEach(entity -> {
            if(entity instanceof LivingEntity) {
                LivingEntity livingEntity = (LivingEntity) entity;

                INonStandPower.getNonStandPowerOptional(livingEntity).resolve().ifPresent(power -> {
                    // An Ultimate Lifeform qualifies when its energy share is at or below the
                    // config percent, for example energy 30 of 100 is 0.3 against a config of 40,
                    // which is 0.4.
                    if(power.getType() == AddonPowers.ULTIMATE_LIFEFORM.get() 
                    && (power.getEnergy() / power.getMaxEnergy()) <= (GlobalConfig.getSkyLaunchEnergyPercent(entity.field_70170_p.func_201670_d()) / 100D))
                    {
                        // The effect lasts 200 ticks at amplifier 100 and shows no particles or
                        // icon.
                        livingEntity.func_195064_c(new EffectInstance(Effects.field_188424_y, 200, 100, false, false, false));
                    }
                });

                if(livingEntity instanceof IronGolemEntity) {
                    // Iron golems use the same config threshold, but it is compared with their
                    // health share instead of energy.
                    if((livingEntity.func_110143_aJ() / livingEntity.func_110138_aP()) <= (GlobalConfig.getSkyLaunchEnergyPercent(entity.field_70170_p.func_201670_d()) / 100D)) {
                        livingEntity.func_195064_c(new EffectInstance(Effects.field_188424_y, 200, 100, false, false, false));
                    }
                }
            }
           
        });
    }
    
    // Turns grass to dirt and clears plants at a random spot near a player holding the death essence
    public static void deathEssenceTick(PlayerEntity player) 
    {
        if(player.func_184586_b(Hand.MAIN_HAND).func_77973_b() == InitItems.DEATH_ESSENCE.get()
        ||player.func_184586_b(Hand.OFF_HAND).func_77973_b() == InitItems.DEATH_ESSENCE.get()) 
        {
            // The middle coordinate is offset by (2 × nextDouble − 1) × 8, between −8 and 8, so a
            // roll of 0.75 gives +4.
            BlockPos randomPos = new BlockPos(new Vector3d(player.func_226282_d_(8), player.func_226283_e_((2d * player.func_70681_au().nextDouble() - 1d) * 8), player.func_226287_g_(8)));
            // Only a block of one exact kind is replaced with the other block state.
            if(player.field_70170_p.func_180495_p(randomPos).func_177230_c() == Blocks.field_196658_i) 
            {
                player.field_70170_p.func_175656_a(randomPos, Blocks.field_150346_d.func_176223_P());
            }
            else if (player.field_70170_p.func_180495_p(randomPos).func_235714_a_(BlockTags.field_226149_I_)
                || player.field_70170_p.func_180495_p(randomPos).func_185904_a() == Material.field_151582_l
                || player.field_70170_p.func_180495_p(randomPos).func_185904_a() == Material.field_151585_k
                || player.field_70170_p.func_180495_p(randomPos).func_185904_a() == Material.field_151584_j
                || player.field_70170_p.func_180495_p(randomPos).func_185904_a() == Material.field_204868_h
                || player.field_70170_p.func_180495_p(randomPos).func_185904_a() == Material.field_203243_f) 
            {
                // Otherwise a block that has the tag or one of the five listed materials is set to
                // the cleared block state.
                player.field_70170_p.func_175656_a(randomPos, Blocks.field_150350_a.func_176223_P());
            }
        }
    }
}
