// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.item;

import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.Item;

// a wearable mask that is also the item of its block
public class StoneMaskItem extends CustomModelArmorItem {
    private final Block block;

    public StoneMaskItem(IArmorMaterial material, EquipmentSlotType slot, Properties builder, Block block) {
        super(material, slot, builder);
        this.block = block;
    }

    // Used on a block: places its block there (the block keeps the stack) and uses up the item.
    @Override
    public ActionResultType func_195939_a(ItemUseContext useContext) {
        BlockItemUseContext context = new BlockItemUseContext(useContext);
        BlockState state = block.func_196258_a(context);
        if (!context.func_196011_b() || state == null || !state.func_196955_c(context.func_195991_k(), context.func_195995_a())) return ActionResultType.FAIL;
        context.func_195991_k().func_180501_a(context.func_195995_a(), state, 11);
        block.func_180633_a(context.func_195991_k(), context.func_195995_a(), state, context.func_195999_j(), context.func_195996_i());
        if (context.func_195999_j() == null || !context.func_195999_j().field_71075_bZ.field_75098_d) context.func_195996_i().func_190918_g(1);
        return ActionResultType.SUCCESS;
    }

    public Block getBlock() {
        return block;
    }

    public void registerBlocks(Map<Block, Item> map, Item item) {
        map.put(getBlock(), item);
    }
}
