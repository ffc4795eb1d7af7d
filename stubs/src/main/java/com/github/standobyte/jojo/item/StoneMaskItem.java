// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.item;

import java.util.Map;

import net.minecraft.block.Block;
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

    public Block getBlock() {
        return block;
    }

    public void registerBlocks(Map<Block, Item> map, Item item) {
        map.put(getBlock(), item);
    }
}
