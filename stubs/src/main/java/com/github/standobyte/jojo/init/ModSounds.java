// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.init;

import java.util.function.Supplier;

import com.google.common.base.Suppliers;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class ModSounds {
    public static final Supplier<SoundEvent> AJA_STONE_BEAM = sound("aja_stone_beam");
    public static final Supplier<SoundEvent> HAMON_SPARK = sound("hamon_spark");
    public static final Supplier<SoundEvent> HAMON_SYO_PUNCH = sound("hamon_syo_punch");
    public static final Supplier<SoundEvent> HAMON_SYO_SWING = sound("hamon_syo_swing");
    public static final Supplier<SoundEvent> MAGICIANS_RED_FIRE_BLAST = sound("magicians_red_fire_blast");
    public static final Supplier<SoundEvent> PILLAR_MAN_ABSORPTION = sound("pillar_man_absorption");
    public static final Supplier<SoundEvent> PILLAR_MAN_AWAKENING = sound("pillar_man_awakening");
    public static final Supplier<SoundEvent> PILLAR_MAN_PUNCH = sound("pillar_man_punch");
    public static final Supplier<SoundEvent> PILLAR_MAN_SWING = sound("pillar_man_swing");
    public static final Supplier<SoundEvent> SILVER_CHARIOT_BARRAGE_SWIPE = sound("silver_chariot_barrage_swipe");
    public static final Supplier<SoundEvent> STAND_PUNCH_BARRAGE_SWING = sound("stand_punch_barrage_swing");
    public static final Supplier<SoundEvent> STONE_MASK_ACTIVATION = sound("stone_mask_activation");
    public static final Supplier<SoundEvent> STONE_MASK_ACTIVATION_ENTITY = sound("stone_mask_activation_entity");

    /**
     * This only builds the sound event on first get() and makes no registry entry, while the host
     * registers its sound events with Forge.
     */
    private static Supplier<SoundEvent> sound(String name) {
        return Suppliers.memoize(() -> new SoundEvent(new ResourceLocation("jojo", name)));
    }
}
