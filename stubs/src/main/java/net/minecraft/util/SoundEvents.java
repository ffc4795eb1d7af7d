// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.util;

// only the vanilla sounds the addon plays; sounds are silent here
public class SoundEvents {
    public static final SoundEvent field_187534_aX = s("ender_teleport");
    public static final SoundEvent field_187539_bB = s("block_charge");
    public static final SoundEvent field_187689_f = s("blade_spark");
    public static final SoundEvent field_187818_ek = s("rabbit_attack");
    public static final SoundEvent field_203260_fx = s("phantom_swoop");
    public static final SoundEvent field_204323_b = s("guardian_attack");

    private static SoundEvent s(String name) { return new SoundEvent(new ResourceLocation(name)); }
}
