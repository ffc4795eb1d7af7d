// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements IItemProvider {
    public static final Map<Block, Item> field_179220_a = new HashMap<>();
    protected static final Random field_77697_d = new Random();
    public final int maxStackSize;
    public final Rarity rarity;
    public final boolean fireResistant;
    public final ItemGroup group;

    public Item(Properties properties) {
        maxStackSize = properties.maxStackSize;
        rarity = properties.rarity;
        fireResistant = properties.fireResistant;
        group = properties.group;
    }

    public Item getItem() { return this; }

    public ItemStack func_190903_i() { return new ItemStack(this); }

    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        return new ActionResult<>(ActionResultType.PASS, player.func_184586_b(hand));
    }

    public ActionResultType func_195939_a(ItemUseContext context) { return ActionResultType.PASS; }

    public ItemStack func_77654_b(ItemStack stack, World world, LivingEntity entity) { return stack; }

    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {}

    public int func_77626_a(ItemStack stack) { return 0; }

    public UseAction func_77661_b(ItemStack stack) { return UseAction.NONE; }

    /**
     * Always false in this stub, unlike Minecraft's Item, which returns whether the stack is
     * enchanted.
     */
    public boolean func_77636_d(ItemStack stack) { return false; }

    public boolean func_219971_r() { return false; }

    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) { return null; }

    public static class Properties {
        int maxStackSize = 64;
        Rarity rarity = Rarity.COMMON;
        boolean fireResistant;
        ItemGroup group;

        public Properties func_200916_a(ItemGroup group) { this.group = group; return this; }

        public Properties func_200917_a(int max) { maxStackSize = max; return this; }

        public Properties func_208103_a(Rarity rarity) { this.rarity = rarity; return this; }

        public Properties func_234689_a_() { fireResistant = true; return this; }
    }
}
