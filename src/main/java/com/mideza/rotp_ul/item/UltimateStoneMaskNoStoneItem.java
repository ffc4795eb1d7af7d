/*
 * Stone mask item variant without the stone, built on StoneMaskItem with an
 * UltimateStoneMaskNoStoneBlock; the constructor also calls registerBlocks with
 * Item.field_179220_a and itself.
 */
package com.mideza.rotp_ul.item;

import com.github.standobyte.jojo.item.StoneMaskItem;
import com.mideza.rotp_ul.block.UltimateStoneMaskNoStoneBlock;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.Item;

public class UltimateStoneMaskNoStoneItem extends StoneMaskItem {

    public UltimateStoneMaskNoStoneItem(IArmorMaterial material, EquipmentSlotType slot, Properties builder, UltimateStoneMaskNoStoneBlock block) {
        super(material, slot, builder, block);
        registerBlocks(Item.field_179220_a, this);
    }
}
