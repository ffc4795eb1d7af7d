// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.enchantment;

import net.minecraft.entity.LivingEntity;

public class EnchantmentHelper {
    // items carry no enchantments here, so no entity walks with frost-walking boots
    public static boolean func_189869_j(LivingEntity entity) { return false; }
}
