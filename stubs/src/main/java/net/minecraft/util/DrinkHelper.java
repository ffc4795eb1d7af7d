// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.util;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class DrinkHelper {
    // drinking starts at once: the held stack is consumed by the item's finish-use
    public static ActionResult<ItemStack> func_234707_a_(World world, PlayerEntity player, Hand hand) {
        return ActionResult.func_226249_b_(player.func_184586_b(hand));
    }
}
