// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((IItemProvider) null);
    private final Item item;
    private int count;
    private CompoundNBT tag;

    public ItemStack(IItemProvider provider) { this(provider, 1); }

    public ItemStack(IItemProvider provider, int count) {
        // A block that has no registered item yields a null item here, which makes the stack
        // empty; in Minecraft a block's item lookup gives air instead.
        this.item = provider instanceof Block ? Item.field_179220_a.get(provider) : (Item) provider;
        this.count = count;
        // Only armor gets a zero Damage tag in this stub; Minecraft sets one on every damageable
        // item, such as a pickaxe.
        if (item instanceof ArmorItem) {
            tag = new CompoundNBT();
            tag.func_74768_a("Damage", 0);
        }
    }

    public Item func_77973_b() { return item; }

    public boolean func_190926_b() { return this == field_190927_a || item == null || count <= 0; }

    public int func_190916_E() { return func_190926_b() ? 0 : count; }

    public void func_190918_g(int n) { count -= n; }

    public boolean func_77942_o() { return tag != null; }

    public CompoundNBT func_77978_p() { return tag; }

    public CompoundNBT func_196082_o() {
        if (tag == null) tag = new CompoundNBT();
        return tag;
    }

    public ItemStack func_77946_l() {
        if (func_190926_b()) return field_190927_a;
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = tag.func_74737_b();
        return copy;
    }

    public CompoundNBT func_77955_b(CompoundNBT nbt) {
        ResourceLocation id = item == null ? null : item.getRegistryName();
        nbt.func_74778_a("id", id == null ? "minecraft:air" : id.toString());
        nbt.func_74774_a("Count", (byte) count);
        if (tag != null) nbt.func_218657_a("tag", tag.func_74737_b());
        return nbt;
    }

    public static ItemStack func_199557_a(CompoundNBT nbt) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(nbt.func_74779_i("id")));
        if (item == null) return field_190927_a;
        ItemStack stack = new ItemStack(item, nbt.func_74771_c("Count"));
        if (nbt.func_150297_b("tag", 10)) stack.tag = nbt.func_74775_l("tag");
        return stack;
    }

    @Override
    public String toString() { return func_190916_E() + " " + (item == null ? "air" : item.getRegistryName()); }
}
