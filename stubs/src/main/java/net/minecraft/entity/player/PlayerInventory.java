// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

// Slots 0-35 main (0-8 hotbar), 36-39 armor (feet to head), 40 off hand.
public class PlayerInventory implements IInventory {
    private final ItemStack[] slots = new ItemStack[41];
    // The armor slots themselves (feet to head), so setting one changes the inventory.
    public final List<ItemStack> field_70460_b = Arrays.asList(slots).subList(36, 40);
    public int selected;

    public PlayerInventory() {
        Arrays.fill(slots, ItemStack.field_190927_a);
    }

    @Override
    public int func_70302_i_() { return slots.length; }

    @Override
    public ItemStack func_70301_a(int slot) { return slots[slot]; }

    @Override
    public void func_70299_a(int slot, ItemStack stack) { slots[slot] = stack; }

    public boolean func_70431_c(ItemStack stack) {
        for (ItemStack s : slots) if (!s.func_190926_b() && s.func_77973_b() == stack.func_77973_b()) return true;
        return false;
    }

    // Moves the whole stack into the first empty main slot; the given stack is left empty.
    public boolean func_70441_a(ItemStack stack) {
        if (stack.func_190926_b()) return false;
        for (int i = 0; i < 36; i++) {
            if (slots[i].func_190926_b()) {
                slots[i] = stack.func_77946_l();
                stack.func_190918_g(stack.func_190916_E());
                return true;
            }
        }
        return false;
    }
}
