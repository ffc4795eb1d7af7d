// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.item;

public class Items {
    public static final Item field_151069_bo = new Item(new Item.Properties());
    public static final Item field_185160_cR = new Item(new Item.Properties().func_200917_a(1));
}
