// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.item;

import net.minecraft.inventory.EquipmentSlotType;

public class ArmorItem extends Item {
    protected final IArmorMaterial material;
    protected final EquipmentSlotType slot;

    public ArmorItem(IArmorMaterial material, EquipmentSlotType slot, Properties properties) {
        super(properties);
        this.material = material;
        this.slot = slot;
    }
}
