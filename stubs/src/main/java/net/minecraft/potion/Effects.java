// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.potion;

// Vanilla effects as plain Effect instances, without behaviour of their own.
public class Effects {
    /**
     * None of these gets attribute modifiers, unlike Minecraft, which adds them to several vanilla
     * effects, so func_111185_a changes nothing for them here.
     */
    public static final Effect field_76424_c = new Effect(EffectType.BENEFICIAL, 0);
    public static final Effect field_76421_d = new Effect(EffectType.HARMFUL, 0);
    public static final Effect field_76419_f = new Effect(EffectType.HARMFUL, 0);
    public static final Effect field_76420_g = new Effect(EffectType.BENEFICIAL, 0);
    public static final Effect field_76428_l = new Effect(EffectType.BENEFICIAL, 0);
    public static final Effect field_76429_m = new Effect(EffectType.BENEFICIAL, 0);
    public static final Effect field_76426_n = new Effect(EffectType.BENEFICIAL, 0);
    public static final Effect field_76427_o = new Effect(EffectType.BENEFICIAL, 0);
    public static final Effect field_76440_q = new Effect(EffectType.HARMFUL, 0);
    public static final Effect field_76439_r = new Effect(EffectType.BENEFICIAL, 0);
    public static final Effect field_76437_t = new Effect(EffectType.HARMFUL, 0);
    public static final Effect field_76436_u = new Effect(EffectType.HARMFUL, 0);
    public static final Effect field_82731_v = new Effect(EffectType.HARMFUL, 0);
    public static final Effect field_180152_w = new Effect(EffectType.BENEFICIAL, 0);
    public static final Effect field_76444_x = new Effect(EffectType.BENEFICIAL, 0);
    public static final Effect field_76443_y = new Effect(EffectType.BENEFICIAL, 0);
    public static final Effect field_188424_y = new Effect(EffectType.HARMFUL, 0);
    public static final Effect field_188423_x = new Effect(EffectType.NEUTRAL, 0);
    public static final Effect field_206827_D = new Effect(EffectType.BENEFICIAL, 0);
}
