// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.block;

import net.minecraft.util.SoundEvent;

public class SoundType {
    private final float volume, pitch;
    /**
     * Holds no break, step or fall sound, unlike Minecraft's SoundType.
     */
    private final SoundEvent placeSound, hitSound;

    public SoundType(float volume, float pitch, SoundEvent placeSound, SoundEvent hitSound) {
        this.volume = volume;
        this.pitch = pitch;
        this.placeSound = placeSound;
        this.hitSound = hitSound;
    }

    public float func_185843_a() { return volume; }

    public float func_185847_b() { return pitch; }

    public SoundEvent func_185841_e() { return placeSound; }

    public SoundEvent func_185846_f() { return hitSound; }
}
