/*
 * Declares the mod's sound events and queues each for registration in the game's sound event
 * registry under the "rotp_ul" namespace. Every field adds one entry to the shared SOUNDS
 * register, whose supplier builds a SoundEvent only when Forge fires the registry event. Other
 * code reads these fields and calls get() to play a sound, which only works after that event has
 * run.
 */
package com.mideza.rotp_ul.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class InitSounds {
	/**
	 * All entries below go through this one register, so the register must be attached to the mod
	 * event bus before registration starts. Otherwise none of the suppliers run, and every get()
	 * on the fields fails.
	 */
	public static final DeferredRegister<SoundEvent> SOUNDS = 
			DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "rotp_ul");
	
	
	/**
	 * Each entry passes the same path twice: once as the registry name and once inside the
	 * SoundEvent's ResourceLocation. This keeps the registered id and the event's own id the same,
	 * for example rotp_ul:ultimate_hamon_breath, and that id is the key the client looks up in the
	 * namespace's sounds.json.
	 */
	public static final RegistryObject<SoundEvent> ULTIMATE_LIFEFORM_HAMON_BREATH = SOUNDS.register
			(
					"ultimate_hamon_breath",
					() -> new SoundEvent(new ResourceLocation("rotp_ul", "ultimate_hamon_breath"))
			);
	public static final RegistryObject<SoundEvent> ULTIMATE_LIFEFORM_SCALE_SHOT = SOUNDS.register
			(
					"ultimate_lifeform_scale_shot",
					() -> new SoundEvent(new ResourceLocation("rotp_ul", "ultimate_lifeform_scale_shot"))
			);
	/**
	 * The registered id here is rotp_ul:ultimate_hamon_punch, not a path built from the field
	 * name. A sounds.json entry must use the string, not the Java name.
	 */
	public static final RegistryObject<SoundEvent> ULTIMATE_LIFEFORM_PUNCH = SOUNDS.register
			(
					"ultimate_hamon_punch",
					() -> new SoundEvent(new ResourceLocation("rotp_ul", "ultimate_hamon_punch"))
			);
	public static final RegistryObject<SoundEvent> ULTIMATE_LIFEFORM_GUARDIAN_LASER_CHARGE = SOUNDS.register
			(
					"ultimate_lifeform_guardian_laser_charge",
					() -> new SoundEvent(new ResourceLocation("rotp_ul", "ultimate_lifeform_guardian_laser_charge"))
			);
	public static final RegistryObject<SoundEvent> ULTIMATE_LIFEFORM_WING_FLAP = SOUNDS.register
			(
					"ultimate_lifeform_wing_flap",
					() -> new SoundEvent(new ResourceLocation("rotp_ul", "ultimate_lifeform_wing_flap"))
			);
	public static final RegistryObject<SoundEvent> ULTIMATE_LIFEFORM_ARMOR = SOUNDS.register
	(
			"ultimate_lifeform_armor",
			() -> new SoundEvent(new ResourceLocation("rotp_ul", "ultimate_lifeform_armor"))
	);
	public static final RegistryObject<SoundEvent> ULTIMATE_LIFEFORM_FIRE_ARMOR = SOUNDS.register
			(
					"ultimate_lifeform_fire_armor",
					() -> new SoundEvent(new ResourceLocation("rotp_ul", "ultimate_lifeform_fire_armor"))
			);
	public static final RegistryObject<SoundEvent> ULTIMATE_LIFEFORM_ABSORB = SOUNDS.register
			(
					"ultimate_lifeform_absorb",
					() -> new SoundEvent(new ResourceLocation("rotp_ul", "ultimate_lifeform_absorb"))
			);
	public static final RegistryObject<SoundEvent> ULTIMATE_LIFEFORM_SUMMON = SOUNDS.register
			(
					"ultimate_lifeform_summon",
					() -> new SoundEvent(new ResourceLocation("rotp_ul", "ultimate_lifeform_summon"))
			);
	public static final RegistryObject<SoundEvent> AWAKEN = SOUNDS.register
			(
					"awaken",
					() -> new SoundEvent(new ResourceLocation("rotp_ul", "awaken"))
			);
	/**
	 * The field name and the registered path differ. The sound actually played is whatever
	 * sounds.json maps to rotp_ul:ultimate_hamon_barrage.
	 */
	public static final RegistryObject<SoundEvent> ULTIMATE_LIFEFORM_KICK = SOUNDS.register
			(
					"ultimate_hamon_barrage",
					() -> new SoundEvent(new ResourceLocation("rotp_ul", "ultimate_hamon_barrage"))
			);
	public static final RegistryObject<SoundEvent> KARS_ABSOLUTE_IMMORTALITY = SOUNDS.register
			(
					"kars_absolute_immortality",
					() -> new SoundEvent(new ResourceLocation("rotp_ul", "kars_absolute_immortality"))
			);
	/**
	 * The registry path is "kars_unlimited_power". Lookups by id must use that string, not the
	 * field name.
	 */
	public static final RegistryObject<SoundEvent> KARS_ULTIMATE_POWER = SOUNDS.register
			(
					"kars_unlimited_power",
					() -> new SoundEvent(new ResourceLocation("rotp_ul", "kars_unlimited_power"))
			);
	public static final RegistryObject<SoundEvent> KARS_SCALE_SHOT = SOUNDS.register
			(
					"kars_scale_shot",
					() -> new SoundEvent(new ResourceLocation("rotp_ul", "kars_scale_shot"))
			);
	public static final RegistryObject<SoundEvent> KARS_OVERDRIVE_CHARGE = SOUNDS.register
			(
					"kars_hamon_overdrive_charge",
					() -> new SoundEvent(new ResourceLocation("rotp_ul", "kars_hamon_overdrive_charge"))
			);
	public static final RegistryObject<SoundEvent> KARS_OVERDRIVE = SOUNDS.register
			(
					"kars_hamon_overdrive",
					() -> new SoundEvent(new ResourceLocation("rotp_ul", "kars_hamon_overdrive"))
			);
	public static final RegistryObject<SoundEvent> KARS_ATTACK = SOUNDS.register
			(
					"kars_attack",
					() -> new SoundEvent(new ResourceLocation("rotp_ul", "kars_attack"))
			);

	/**
	 * Unlike most entries above, this path carries no ability prefix. The full id is still
	 * namespaced as rotp_ul:regeneration, so it cannot clash with sounds from other namespaces.
	 */
	public static final RegistryObject<SoundEvent> REGENERATION = SOUNDS.register
			(
					"regeneration",
					() -> new SoundEvent(new ResourceLocation("rotp_ul", "regeneration"))
			);

	public static final RegistryObject<SoundEvent> STAMINA_REGENERATION = SOUNDS.register
			(
					"stamina_regeneration",
					() -> new SoundEvent(new ResourceLocation("rotp_ul", "stamina_regeneration"))
			);
}
