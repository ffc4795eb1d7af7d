// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.potion;

import net.minecraft.entity.LivingEntity;

public class EffectInstance {
    private final Effect effect;
    private int duration;
    private int amplifier;
    private boolean ambient, visible, showIcon;

    public EffectInstance(Effect effect) { this(effect, 0, 0); }

    public EffectInstance(Effect effect, int duration) { this(effect, duration, 0); }

    public EffectInstance(Effect effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true, true); }

    public EffectInstance(Effect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.visible = visible;
        this.showIcon = showIcon;
    }

    public EffectInstance(EffectInstance other) {
        this(other.effect, other.duration, other.amplifier, other.ambient, other.visible, other.showIcon);
    }

    public Effect func_188419_a() { return effect; }

    public int func_76459_b() { return duration; }

    public int func_76458_c() { return amplifier; }

    // A higher amplifier, or the same one with a longer duration, replaces the current values.
    public boolean func_199308_a(EffectInstance other) {
        if (other.amplifier > amplifier || other.amplifier == amplifier && other.duration > duration) {
            amplifier = other.amplifier;
            duration = other.duration;
            ambient = other.ambient;
            visible = other.visible;
            showIcon = other.showIcon;
            return true;
        }
        return false;
    }

    // One tick: applies the effect when its tick is due, counts down; false once expired.
    public boolean func_76455_a(LivingEntity entity) {
        if (duration > 0) {
            if (effect.func_76397_a(duration, amplifier)) effect.func_76394_a(entity, amplifier);
            duration--;
        }
        return duration > 0;
    }
}
