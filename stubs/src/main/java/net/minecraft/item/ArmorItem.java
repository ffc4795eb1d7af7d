// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.item;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class ArmorItem extends Item {
    protected final IArmorMaterial material;
    protected final EquipmentSlotType slot;

    public ArmorItem(IArmorMaterial material, EquipmentSlotType slot, Properties properties) {
        super(properties);
        this.material = material;
        this.slot = slot;
    }

    // Used in the air: worn in its slot when that slot is empty.
    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);
        if (!player.func_184582_a(slot).func_190926_b()) return new ActionResult<>(ActionResultType.FAIL, stack);
        player.func_184201_a(slot, stack.func_77946_l());
        stack.func_190918_g(stack.func_190916_E());
        return new ActionResult<>(ActionResultType.SUCCESS, stack);
    }
}
