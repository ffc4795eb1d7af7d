// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.potion;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.item.ItemStack;

// Stand-in: stacks carry no potion effects, so none are found on them.
public class PotionUtils {
    public static List<EffectInstance> func_185189_a(ItemStack stack) { return new ArrayList<>(); }
}
