/*
 * Declares, through Forge deferred registers under the "rotp_ul" namespace, every action of the
 * ultimate lifeform power and the non-stand power type that groups them. Each field pairs a
 * registry name with a supplier that builds the action from a builder chain of energy costs,
 * cooldowns, hold rules, walk speeds, shout sounds and hand requirements. The register stores each
 * supplier and calls it later, not when the field is assigned. Many actions name an earlier field
 * through shiftVariationOf, so the top-to-bottom order of static initialization matters. The power
 * type entry at the end reads built actions with get(), so it can only be created after the action
 * entries exist.
 */
package com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform;

import com.github.standobyte.jojo.action.Action;
import com.github.standobyte.jojo.action.non_stand.NonStandAction;
import com.github.standobyte.jojo.action.non_stand.PillarmanAction;
import com.github.standobyte.jojo.power.impl.nonstand.type.NonStandPowerType;
import com.mideza.rotp_ul.action.UltimateLifeformAction;
import com.mideza.rotp_ul.action.hamon.UltimateLifeformHamonBarrage;
import com.mideza.rotp_ul.action.hamon.UltimateLifeformHamonBeat;
import com.mideza.rotp_ul.action.hamon.UltimateLifeformHamonBreath;
import com.mideza.rotp_ul.action.hamon.UltimateLifeformHamonKick;
import com.mideza.rotp_ul.action.hamon.UltimateLifeformHamonOverdrive;
import com.mideza.rotp_ul.action.hamon.UltimateLifeformHamonShock;
import com.mideza.rotp_ul.action.hamon.UltimateLifeformHamonUltimateOverdrive;
import com.mideza.rotp_ul.action.hamon.UltimateLifeformLifeMagnetism;
import com.mideza.rotp_ul.action.hamon.UltimateLifeformOrganismInfusion;
import com.mideza.rotp_ul.action.hamon.UltimateLifeformPlantInfusion;
import com.mideza.rotp_ul.action.hamon.UltimateLifeformSendoOverdrive;
import com.mideza.rotp_ul.action.hamon.UltimateLifeformTameAnimal;
import com.mideza.rotp_ul.action.hamon.UltimateLifeformTurquoiseBlueOverdrive;
import com.mideza.rotp_ul.action.pillarman.UltimateLifeformAbsorbtion;
import com.mideza.rotp_ul.action.pillarman.UltimateLifeformAtmosphericRift;
import com.mideza.rotp_ul.action.pillarman.UltimateLifeformBladeBarrage;
import com.mideza.rotp_ul.action.pillarman.UltimateLifeformBladeDash;
import com.mideza.rotp_ul.action.pillarman.UltimateLifeformBladeSlash;
import com.mideza.rotp_ul.action.pillarman.UltimateLifeformDivineSandstorm;
import com.mideza.rotp_ul.action.pillarman.UltimateLifeformEnhancedSenses;
import com.mideza.rotp_ul.action.pillarman.UltimateLifeformErraticBlazeKing;
import com.mideza.rotp_ul.action.pillarman.UltimateLifeformEvasion;
import com.mideza.rotp_ul.action.pillarman.UltimateLifeformGiantCarthwheelPrison;
import com.mideza.rotp_ul.action.pillarman.UltimateLifeformHeavyPunch;
import com.mideza.rotp_ul.action.pillarman.UltimateLifeformHornAttack;
import com.mideza.rotp_ul.action.pillarman.UltimateLifeformLightFlash;
import com.mideza.rotp_ul.action.pillarman.UltimateLifeformLightFlashDecoy;
import com.mideza.rotp_ul.action.pillarman.UltimateLifeformSelfDetonation;
import com.mideza.rotp_ul.action.pillarman.UltimateLifeformSmallSandstorm;
import com.mideza.rotp_ul.action.pillarman.UltimateLifeformStoneForm;
import com.mideza.rotp_ul.action.pillarman.UltimateLifeformTentacles;
import com.mideza.rotp_ul.action.pillarman.UltimateLifeformUltimateAgility;
import com.mideza.rotp_ul.action.ultimate_lifeform.UltimateLifeformAbsoluteImmortality;
import com.mideza.rotp_ul.action.ultimate_lifeform.UltimateLifeformBarrage;
import com.mideza.rotp_ul.action.ultimate_lifeform.UltimateLifeformEnderTeleport;
import com.mideza.rotp_ul.action.ultimate_lifeform.UltimateLifeformFireProtectionArmor;
import com.mideza.rotp_ul.action.ultimate_lifeform.UltimateLifeformFlightDash;
import com.mideza.rotp_ul.action.ultimate_lifeform.UltimateLifeformGuardianLaser;
import com.mideza.rotp_ul.action.ultimate_lifeform.UltimateLifeformKillerRabbitsSummon;
import com.mideza.rotp_ul.action.ultimate_lifeform.UltimateLifeformOverwhelmingDespair;
import com.mideza.rotp_ul.action.ultimate_lifeform.UltimateLifeformPhantomSummon;
import com.mideza.rotp_ul.action.ultimate_lifeform.UltimateLifeformProtectionArmor;
import com.mideza.rotp_ul.action.ultimate_lifeform.UltimateLifeformScaleShot;
import com.mideza.rotp_ul.action.ultimate_lifeform.UltimateLifeformScaleShrapnel;
import com.mideza.rotp_ul.action.ultimate_lifeform.UltimateLifeformToggleNightVision;
import com.mideza.rotp_ul.action.ultimate_lifeform.UltimateLifeformUnlimitedPower;
import com.mideza.rotp_ul.action.ultimate_lifeform.UltimateLifeformWallClimb;
import com.mideza.rotp_ul.init.InitSounds;

import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;

/**
 * Holds only static registry fields, so loading the class runs every register call below in the
 * order the fields are declared.
 */
public class UltimateLifeformActions {
    /**
     * Both registers use the namespace string "rotp_ul", so ids here read as rotp_ul:name. Forge's
     * DeferredRegister rejects the same name registered twice in one register, so each name passed
     * to register must be unique within its register.
     */
    public static final DeferredRegister<NonStandPowerType<?>> NON_STAND_POWERS = DeferredRegister.create(NonStandPowerType.class, "rotp_ul");
    /**
     * The string passed to each register call is the entry's id, not the Java field name: for
     * example, the field HAMON_BEAT is registered as hamon_overdrive_beat and HYPNOTIZE_ENTITY as
     * hypnotize. Changing a string changes the id that other data uses to refer to that action.
     */
    public static final DeferredRegister<Action<?>> ACTIONS = DeferredRegister.create(Action.class, "rotp_ul");

    /**
     * Has an empty body, but any call to it still forces the JVM to initialize this class. That
     * runs all the static initializers and queues every register call on both registers.
     */
    public static void loadRegistryObjects() {}


    //**********************************************//
    ///////////////////    NORMAL    /////////////////
    //**********************************************//
    public static final RegistryObject<UltimateLifeformHeavyPunch> HEAVY_PUNCH = ACTIONS.register("heavy_punch",
            () -> new UltimateLifeformHeavyPunch(new UltimateLifeformAction.Builder()
                    .energyCost(400)
                    .shout(InitSounds.KARS_ATTACK)
                    .needsFreeMainHand()
                    .swingHand()));

    //Hamon Overdrive -> Beat
    public static final RegistryObject<UltimateLifeformAction> HAMON_OVERDRIVE = ACTIONS.register("hamon_overdrive", () -> new UltimateLifeformHamonOverdrive(new UltimateLifeformAction.Builder().needsFreeMainHand().swingHand()));
    /**
     * Shift variant of HAMON_OVERDRIVE, which must stay declared above it because static fields
     * initialize top to bottom. Unlike its base, which needs a free main hand and swings it, this
     * one needs a free off hand, sets held walk speed 0.5F and does not swing.
     */
    public static final RegistryObject<UltimateLifeformAction> HAMON_BEAT = ACTIONS.register("hamon_overdrive_beat", () -> new UltimateLifeformHamonBeat(new UltimateLifeformAction.Builder().heldWalkSpeed(0.5F).needsFreeOffHand().shiftVariationOf(HAMON_OVERDRIVE)));
    
    //STONE FORM
    public static final RegistryObject<UltimateLifeformAction> STONE_FORM = ACTIONS.register("stone_form", () -> new UltimateLifeformStoneForm(new UltimateLifeformAction.Builder().heldWalkSpeed(0.5F).ignoresPerformerStun()));
    
    /**
     * Field typed to its concrete class, so callers can reach that class's own members without a
     * cast. Its holdEnergyCost of 0.05F is the smallest per-hold cost in the class; the others
     * range from 1 (ULTIMATE_AGILITY) to 100. Like STONE_FORM, it ignores performer stun.
     */
    public static final RegistryObject<UltimateLifeformEnhancedSenses> ENHANCED_SENSES = ACTIONS.register("enhanced_senses", () -> new UltimateLifeformEnhancedSenses(new UltimateLifeformAction.Builder().holdEnergyCost(0.05F).heldWalkSpeed(0.5F).ignoresPerformerStun()));


    //************************************//
    ////////////    PILLARMAN    /////////////
    //************************************//
    public static final RegistryObject<UltimateLifeformTentacles> TENTACLES = ACTIONS.register("tentacles",
            () -> new UltimateLifeformTentacles(new NonStandAction.Builder()
                    .energyCost(300)
                    .cooldown(80, 0)));

    //Evasion -> Ultimate Agility
    public static final RegistryObject<UltimateLifeformEvasion> EVASION = ACTIONS.register("evasion",
            () -> new UltimateLifeformEvasion(new NonStandAction.Builder()
                    .holdType(50)
                    .holdEnergyCost(15)
                    .heldWalkSpeed(5)
                    .cooldown(50)));

    /**
     * Shift variant of EVASION. Where EVASION uses holdType(50), holdEnergyCost 15, held walk
     * speed 5 and cooldown 50, this variant charges 1 per hold, sets held walk speed 0 and sets no
     * cooldown in its own chain. The field is typed as UltimateLifeformAction, so only base-type
     * members are visible without a cast.
     */
    public static final RegistryObject<UltimateLifeformAction> ULTIMATE_AGILITY = ACTIONS.register("ultimate_agility",
            () -> new UltimateLifeformUltimateAgility(new UltimateLifeformAction.Builder()
                    .holdEnergyCost(1)
                    .heldWalkSpeed(0)
                    .shiftVariationOf(EVASION)));

    /**
     * Built from the library's NonStandAction.Builder rather than UltimateLifeformAction.Builder,
     * so the constructor's parameter accepts that builder type. It costs 60 energy with a cooldown
     * of 60, and it shares the ignoresPerformerStun flag with STONE_FORM and ENHANCED_SENSES.
     */
    public static final RegistryObject<UltimateLifeformHornAttack> HORN_ATTACK = ACTIONS.register("horn_attack",
            () -> new UltimateLifeformHornAttack(new NonStandAction.Builder()
                    .energyCost(60)
                    .cooldown(60)
                    .ignoresPerformerStun()));

    //Blade Slash -> Blade Slash Dash
    public static final RegistryObject<UltimateLifeformBladeSlash> BLADE_SLASH = ACTIONS.register("blade_slash",
            () -> new UltimateLifeformBladeSlash(new UltimateLifeformAction.Builder()
                    .needsFreeMainHand()
                    .shout(InitSounds.KARS_ATTACK)
                    .energyCost(600)));

    /**
     * Shift variant of BLADE_SLASH. It costs 800 energy against the slash's 600, sets both
     * holdToFire(10, true) and holdType(40), and fixes held walk speed at 0. It keeps the same
     * KARS_ATTACK shout as its base.
     */
    public static final RegistryObject<UltimateLifeformBladeDash> BLADE_DASH_ATTACK = ACTIONS.register("blade_dash_attack",
            () -> new UltimateLifeformBladeDash(new UltimateLifeformAction.Builder()
                    .energyCost(800)
                    .shout(InitSounds.KARS_ATTACK)
                    .holdToFire(10, true)
                    .holdType(40)
                    .shiftVariationOf(BLADE_SLASH)
                    .heldWalkSpeed(0)));

    /**
     * Uses its own builder, which offers setDamage. Damage here is 6, while ABSORPTION sets 2
     * through its own builder. ULTIMATE_HAMON_KICK later names this field as one of its three
     * shift bases, so it must stay declared above that field.
     */
    public static final RegistryObject<UltimateLifeformBladeBarrage> BLADE_BARRAGE = ACTIONS.register("blade_barrage",
            () -> new UltimateLifeformBladeBarrage(new UltimateLifeformBladeBarrage.Builder()
                    .setDamage(6)
                    .holdEnergyCost(100)
                    .heldWalkSpeed(0.2F)));

    //Light Beam -> Light Beam Decoy
    public static final RegistryObject<UltimateLifeformLightFlash> LIGHT_FLASH = ACTIONS.register("light_flash",
            () -> new UltimateLifeformLightFlash(new NonStandAction.Builder()
                    .energyCost(500)
                    .cooldown(80)
                    .holdToFire(40, false)
                    .heldWalkSpeed(0)));

    /**
     * Shift variant of LIGHT_FLASH, with each shared number raised over the base: energy 800
     * against 500, cooldown 120 against 80 and holdToFire 50 against 40. Both variants pass false
     * as the second holdToFire argument and fix held walk speed at 0.
     */
    public static final RegistryObject<UltimateLifeformLightFlashDecoy> LIGHT_FLASH_DECOY = ACTIONS.register("light_flash_decoy",
            () -> new UltimateLifeformLightFlashDecoy(new NonStandAction.Builder()
                    .energyCost(800)
                    .cooldown(120)
                    .holdToFire(50, false)
                    .heldWalkSpeed(0)
                    .shiftVariationOf(LIGHT_FLASH)));

    //Small Sandstorm -> Divine Sandstorm
    public static final RegistryObject<UltimateLifeformSmallSandstorm> SMALL_SANDSTORM = ACTIONS.register("small_sandstorm",
            () -> new UltimateLifeformSmallSandstorm(new UltimateLifeformSmallSandstorm.Builder()
                    .energyCost(20)
                    .cooldown(10)
                    .swingHand()));

    /**
     * Its chain sets only an energy cost of 400 and held walk speed 0.1F. Any cooldown or hold
     * behaviour comes from the builder's defaults or from the action class itself.
     */
    public static final RegistryObject<UltimateLifeformErraticBlazeKing> ERRATIC_BLAZE_KING = ACTIONS.register("erratic_blaze_king",
            () -> new UltimateLifeformErraticBlazeKing(new UltimateLifeformAction.Builder()
                    .energyCost(400)
                    .heldWalkSpeed(0.1F)));

    /**
     * Costs 2500 energy, the second largest energyCost in the class after SELF_DETONATION's 3000.
     * It waits through holdToFire(30, false) at walk speed 0 and has a cooldown of 100.
     */
    public static final RegistryObject<UltimateLifeformGiantCarthwheelPrison> GIANT_CARTHWHEEL_PRISON = ACTIONS.register("giant_carthwheel_prison",
            () -> new UltimateLifeformGiantCarthwheelPrison(new NonStandAction.Builder()
                    .energyCost(2500)
                    .holdToFire(30, false)
                    .heldWalkSpeed(0)
                    .cooldown(100)));
    /**
     * The field type is the library's PillarmanAction, so UltimateLifeformSelfDetonation must be
     * assignable to it. It has the largest energyCost here, 3000, and the longest holdToFire wait,
     * 60, among the values 10 to 60 used in this class. It sets no cooldown in its chain.
     */
    public static final RegistryObject<PillarmanAction> SELF_DETONATION = ACTIONS.register("self_detonation",
            () -> new UltimateLifeformSelfDetonation(new NonStandAction.Builder()
                    .energyCost(3000)
                    .holdToFire(60, false)
                    .heldWalkSpeed(0)));

    /**
     * Shift variant of SMALL_SANDSTORM. The base sets energy 20, cooldown 10 and swingHand, while
     * this variant sets none of these in its chain. It sets only holdToFire(40, true) and held
     * walk speed .2F on the sandstorm's own builder.
     */
    public static final RegistryObject<UltimateLifeformDivineSandstorm> DIVINE_SANDSTORM = ACTIONS.register("divine_sandstorm",
            () -> new UltimateLifeformDivineSandstorm(new UltimateLifeformDivineSandstorm.Builder()
                    .holdToFire(40, true)
                    .heldWalkSpeed(.2F)
                    .shiftVariationOf(SMALL_SANDSTORM)));

    //Atmospheric Rift
    public static final RegistryObject<UltimateLifeformAtmosphericRift> ATMOSPHERIC_RIFT = ACTIONS.register("atmospheric_rift",
            () -> new UltimateLifeformAtmosphericRift(new UltimateLifeformAtmosphericRift.Builder()
                    .holdToFire(40, true)
                    .heldWalkSpeed(0)));


    //************************************//
    ///////////////    HAMON    ///////////////
    //************************************//

    public static final RegistryObject<UltimateLifeformAction> ULTIMATE_HAMON_OVERDRIVE = ACTIONS.register("ultimate_hamon_overdrive",
            () -> new UltimateLifeformHamonUltimateOverdrive(new UltimateLifeformAction.Builder()
                    .energyCost(750)
                    .holdToFire(10, true)
                    .heldWalkSpeed(.1F)
                    .cooldown(50)
                    .needsFreeMainHand()
                    .swingHand()));

    /**
     * Registered as ultimate_hamon_sendo_overdrive. It sets a cooldown of 100 and the
     * free-main-hand and swing rules, but no energy cost in its own chain.
     */
    public static final RegistryObject<UltimateLifeformAction> SENDO_OVERDRIVE = ACTIONS.register("ultimate_hamon_sendo_overdrive",
            () -> new UltimateLifeformSendoOverdrive(new UltimateLifeformAction.Builder()
                    .cooldown(100)
                    .needsFreeMainHand()
                    .swingHand()));

    /**
     * Declares holdType() with no argument and a holdEnergyCost of 70. Its chain is the same as
     * HAMON_BARRAGE's, but it builds a different class. It is one of the three bases named by
     * ULTIMATE_HAMON_KICK.
     */
    public static final RegistryObject<UltimateLifeformBarrage> ULTIMATE_BARRAGE = ACTIONS.register("ultimate_barrage",
            () -> new UltimateLifeformBarrage(new UltimateLifeformAction.Builder()
                    .holdType()
                    .heldWalkSpeed(0.5F)
                    .holdEnergyCost(70)
                    .heldWalkSpeed(0.3F)));

    /**
     * Registered as ultimate_hamon_barrage with the same builder chain as ULTIMATE_BARRAGE,
     * including a per-hold cost of 70. It is the third shift base named by ULTIMATE_HAMON_KICK.
     */
    public static final RegistryObject<UltimateLifeformHamonBarrage> HAMON_BARRAGE = ACTIONS.register("ultimate_hamon_barrage",
            () -> new UltimateLifeformHamonBarrage(new UltimateLifeformAction.Builder()
                    .holdType()
                    .heldWalkSpeed(0.5F)
                    .holdEnergyCost(70)
                    .heldWalkSpeed(0.3F)));

    /**
     * Calls shiftVariationOf three times, naming ULTIMATE_BARRAGE, BLADE_BARRAGE and
     * HAMON_BARRAGE, all declared above. How repeated calls combine depends on the builder. Its
     * energy cost of 1200 is the highest in the Hamon group, where the only other cost is 750.
     */
    public static final RegistryObject<UltimateLifeformAction> ULTIMATE_HAMON_KICK = ACTIONS.register("ultimate_hamon_kick",
            () -> new UltimateLifeformHamonKick(new UltimateLifeformAction.Builder()
                    .energyCost(1200)
                    .cooldown(100)
                    .shout(InitSounds.KARS_ATTACK)
                    .shiftVariationOf(ULTIMATE_BARRAGE)
                    .shiftVariationOf(BLADE_BARRAGE)
                    .shiftVariationOf(HAMON_BARRAGE)
                    .needsFreeMainHand()
                    .swingHand()));

    /**
     * Its id carries the ultimate_hamon_ prefix while the field name does not. It sets a cooldown
     * of 75, the KARS_ATTACK shout and the hand rules, but no energy cost.
     */
    public static final RegistryObject<UltimateLifeformAction> TURQUOISE_BLUE_OVERDRIVE = ACTIONS.register("ultimate_hamon_turquoise_blue_overdrive",
            () -> new UltimateLifeformTurquoiseBlueOverdrive(new UltimateLifeformAction.Builder()
                    .shout(InitSounds.KARS_ATTACK)
                    .cooldown(75)
                    .needsFreeMainHand()
                    .swingHand()));

    /**
     * The only action in this class that uses hamonCost (800) rather than energyCost. It is
     * registered as hamon_shock and serves as the shift base for HYPNOTIZE_ENTITY.
     */
    public static final RegistryObject<UltimateLifeformAction> ULTIMATE_HAMON_SHOCK = ACTIONS.register("hamon_shock",
            () -> new UltimateLifeformHamonShock(new UltimateLifeformAction.Builder()
                    .heldWalkSpeed(.25F)
                    .hamonCost(800)));

    /**
     * Sets only the free-main-hand and swing rules, with no cost or cooldown in its chain.
     */
    public static final RegistryObject<UltimateLifeformAction> HAMON_PLANT_INFUSION = ACTIONS.register("hamon_plant_infusion",
            () -> new UltimateLifeformPlantInfusion(new UltimateLifeformAction.Builder()
                    .needsFreeMainHand()
                    .swingHand()));

    /**
     * Uses the same chain as HAMON_PLANT_INFUSION. It is the shift base for HAMON_LIFE_MAGNETISM,
     * which adds an energy cost of 200.
     */
    public static final RegistryObject<UltimateLifeformAction> HAMON_ORGANISM_INFUSION = ACTIONS.register("hamon_organism_infusion",
            () -> new UltimateLifeformOrganismInfusion(new UltimateLifeformAction.Builder()
                    .needsFreeMainHand()
                    .swingHand()));

    //**********************************************//
    ///////////////    KAR'S VAMPIRE    //////////////
    //**********************************************//

    public static final RegistryObject<UltimateLifeformAction> FLIGHT_DASH = ACTIONS.register("ultimate_flight_dash",
            () -> new UltimateLifeformFlightDash(new UltimateLifeformAction.Builder()
                    .cooldown(20)
                    .energyCost(100)
                    .needsFreeMainHand()));

    //Scale Shot -> Scale Shrapnel
    public static final RegistryObject<UltimateLifeformAction> SCALE_SHOT = ACTIONS.register("scale_shot",
            () -> new UltimateLifeformScaleShot(new UltimateLifeformAction.Builder()
                    .holdEnergyCost(40)
                    .shout(InitSounds.KARS_SCALE_SHOT)
                    .holdType(100)
                    .cooldown(200)));

    /**
     * Builds UltimateLifeformScaleShrapnel under the id scale_split_shot as a shift variant of
     * SCALE_SHOT. The base charges holdEnergyCost 40 over holdType(100), while this variant
     * charges a single energyCost of 800. Both use a cooldown of 200.
     */
    public static final RegistryObject<UltimateLifeformAction> SCALE_SPLIT_SHOT = ACTIONS.register("scale_split_shot",
            () -> new UltimateLifeformScaleShrapnel(new UltimateLifeformAction.Builder()
                    .energyCost(800)
                    .shiftVariationOf(SCALE_SHOT)
                    .cooldown(200)));

    //Bunny Summoning -> Phantom Summoning
    public static final RegistryObject<UltimateLifeformAction> BUNNY_SUMMON = ACTIONS.register("bunny_summon",
            () -> new UltimateLifeformKillerRabbitsSummon(new UltimateLifeformAction.Builder()
                    .energyCost(400)
                    .cooldown(600)
                    .shout(InitSounds.KARS_ATTACK)
                    .holdToFire(20, false)
                    .needsFreeMainHand()));


    //Absorption
    public static final RegistryObject<UltimateLifeformAbsorbtion> ABSORPTION = ACTIONS.register("absorption",
            () -> new UltimateLifeformAbsorbtion(new UltimateLifeformAbsorbtion.Builder()
                    .setDamage(2)
                    .holdType(400)
                    .heldWalkSpeed(0.5F)
                    .cooldown(120)
                    .needsFreeMainHand()));

    //Hamon Breathing
    public static final RegistryObject<UltimateLifeformHamonBreath> HAMON_BREATH = ACTIONS.register("hamon_breath",
            () -> new UltimateLifeformHamonBreath(new UltimateLifeformAction.Builder()
                    .heldWalkSpeed(0)));

    /**
     * Shift variant of BUNNY_SUMMON. It costs 600 energy against the base's 400 and holds 30
     * against 20 before firing, with the same cooldown of 600. Unlike its base, it sets no shout.
     */
    public static final RegistryObject<UltimateLifeformAction> PHANTOM_SUMMON = ACTIONS.register("phantom_summon",
            () -> new UltimateLifeformPhantomSummon(new UltimateLifeformAction.Builder()
                    .cooldown(600)
                    .energyCost(600)
                    .holdToFire(30, false)
                    .needsFreeMainHand()
                    .shiftVariationOf(BUNNY_SUMMON)));

    /**
     * Sets only a holdEnergyCost of 20 and a held walk speed of 0.8F, the highest walk speed here
     * apart from EVASION's 5. No cooldown or hold type is set in its chain.
     */
    public static final RegistryObject<UltimateLifeformAction> GUARDIAN_LASER = ACTIONS.register("guardian_laser",
            () -> new UltimateLifeformGuardianLaser(new UltimateLifeformAction.Builder()
                    .holdEnergyCost(20)
                    .heldWalkSpeed(0.8F)));

    //Armor Protection -> Fire Protection Armor
    public static final RegistryObject<UltimateLifeformAction> PROTECTION_ARMOR = ACTIONS.register("armor_protection",
            () -> new UltimateLifeformProtectionArmor(new UltimateLifeformAction.Builder()
                    .cooldown(10)));
    /**
     * Shift variant of PROTECTION_ARMOR with the same cooldown of 10 and nothing else set, so the
     * two differ only in the action class each builds.
     */
    public static final RegistryObject<UltimateLifeformAction> FIRE_PROTECTION_ARMOR = ACTIONS.register("armor_fire_protection",
            () -> new UltimateLifeformFireProtectionArmor(new UltimateLifeformAction.Builder()
                    .shiftVariationOf(PROTECTION_ARMOR)
                    .cooldown(10)));

    /**
     * Costs 1000 energy with a cooldown of 400 and needs a free main hand.
     */
    public static final RegistryObject<UltimateLifeformAction> OVERWHELMING_DESPAIR = ACTIONS.register("overwhelming_despair",
            () -> new UltimateLifeformOverwhelmingDespair(new UltimateLifeformAction.Builder()
                    .cooldown(400)
                    .energyCost(1000)
                    .needsFreeMainHand()));


    //Toggle Night Vision
    public static final RegistryObject<UltimateLifeformAction> NIGHT_VISION = ACTIONS.register("night_vision",
            () -> new UltimateLifeformToggleNightVision(new UltimateLifeformAction.Builder()
                    .cooldown(10)));

    /**
     * Shift variant of FLIGHT_DASH. It costs 600 energy against 100 and has a cooldown of 100
     * against 20. Unlike its base, its own chain does not call needsFreeMainHand.
     */
    public static final RegistryObject<UltimateLifeformAction> ENDERMAN_TELEPORT = ACTIONS.register("enderman_teleport",
            () -> new UltimateLifeformEnderTeleport(new UltimateLifeformAction.Builder()
                    .energyCost(600)
                    .cooldown(100)
                    .shiftVariationOf(FLIGHT_DASH)));

    /**
     * Has a cooldown of 2400, which it shares with its variant ABSOLUTE_IMMORTALITY. Only
     * HYPNOTIZE_ENTITY's 8000 is longer. It shouts KARS_ULTIMATE_POWER.
     */
    public static final RegistryObject<UltimateLifeformAction> UNLIMITED_POWER = ACTIONS.register("unlimited_power",
            () -> new UltimateLifeformUnlimitedPower(new UltimateLifeformAction.Builder()
                    .shout(InitSounds.KARS_ULTIMATE_POWER)
                    .cooldown(2400)));

    /**
     * Shift variant of UNLIMITED_POWER with the same 2400 cooldown. It shouts its own sound,
     * KARS_ABSOLUTE_IMMORTALITY.
     */
    public static final RegistryObject<UltimateLifeformAction> ABSOLUTE_IMMORTALITY = ACTIONS.register("absolute_immortality",
            () -> new UltimateLifeformAbsoluteImmortality(new UltimateLifeformAction.Builder()
                    .shout(InitSounds.KARS_ABSOLUTE_IMMORTALITY)
                    .cooldown(2400)
                    .shiftVariationOf(UNLIMITED_POWER)));

    /**
     * Builds UltimateLifeformTameAnimal under the id hypnotize as a shift variant of
     * ULTIMATE_HAMON_SHOCK. Its cooldown of 8000 is the largest in the class, about 3.3 times the
     * 2400 of UNLIMITED_POWER. Its chain does not set the base's hamonCost.
     */
    public static final RegistryObject<UltimateLifeformAction> HYPNOTIZE_ENTITY = ACTIONS.register("hypnotize",
            () -> new UltimateLifeformTameAnimal(new UltimateLifeformAction.Builder()
                    .shiftVariationOf(ULTIMATE_HAMON_SHOCK)
                    .cooldown(8000)));

    /**
     * Shift variant of HAMON_ORGANISM_INFUSION. The base's chain sets only hand rules, while this
     * variant drops those and sets an energy cost of 200 instead.
     */
    public static final RegistryObject<UltimateLifeformAction> HAMON_LIFE_MAGNETISM = ACTIONS.register("hamon_life_magnetism",
            () -> new UltimateLifeformLifeMagnetism(new UltimateLifeformAction.Builder()
                    .energyCost(200)
                    .shiftVariationOf(HAMON_ORGANISM_INFUSION)));

    //Wall Climbing
    public static final RegistryObject<UltimateLifeformWallClimb> WALL_CLIMBING = ACTIONS.register("wall_climbing",
            () -> new UltimateLifeformWallClimb(new UltimateLifeformAction.Builder()
                    .holdEnergyCost(100)));

    //***************************************************//
    //////////////////   NON-STAND POWER    //////////////
    //***************************************************//
    public static final RegistryObject<UltimateLifeformPowerType> ULTIMATE_LIFEFORM = NON_STAND_POWERS.register("ultimate_lifeform", () -> new UltimateLifeformPowerType(
	    new NonStandAction[]{
				HEAVY_PUNCH.get(),
				ULTIMATE_HAMON_OVERDRIVE.get(),
				ULTIMATE_BARRAGE.get(),
				TENTACLES.get(),
				HORN_ATTACK.get(),
				SCALE_SHOT.get(),
				ABSORPTION.get(),
				SENDO_OVERDRIVE.get(),
				TURQUOISE_BLUE_OVERDRIVE.get(),
				GUARDIAN_LASER.get(),
				ULTIMATE_HAMON_SHOCK.get()
	},

            new NonStandAction[]{
				HAMON_BREATH.get(),
				FLIGHT_DASH.get(),
				WALL_CLIMBING.get(),
				ENHANCED_SENSES.get(),
				PROTECTION_ARMOR.get(),
				BUNNY_SUMMON.get(),
				OVERWHELMING_DESPAIR.get(),
				STONE_FORM.get(),
				EVASION.get(),
				UNLIMITED_POWER.get(),
				HAMON_PLANT_INFUSION.get(),
				NIGHT_VISION.get()
            }).withColor(UltimateLifeformPowerType.COLOR));
}
