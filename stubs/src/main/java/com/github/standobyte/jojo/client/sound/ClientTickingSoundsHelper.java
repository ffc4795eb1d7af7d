// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.client.sound;

import java.util.function.Predicate;

import com.github.standobyte.jojo.action.Action;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundEvent;

/**
 * All three play nothing in this stub, and playWhile is never evaluated.
 */
public class ClientTickingSoundsHelper {
    public static void playHeldActionSound(SoundEvent sound, float volume, float pitch, boolean looping,
            LivingEntity user, INonStandPower power, Action<?> action) {}

    public static void playStoppableEntitySound(Entity entity, SoundEvent sound, float volume, float pitch, boolean looping,
            Predicate<Entity> playWhile) {}

    public static void playEntitySound(Entity entity, SoundEvent sound, float volume, float pitch) {}
}
