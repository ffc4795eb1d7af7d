// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.item;

import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.LivingEntity;

public interface IItemPropertyGetter {
    float call(ItemStack stack, ClientWorld world, LivingEntity entity);
}
