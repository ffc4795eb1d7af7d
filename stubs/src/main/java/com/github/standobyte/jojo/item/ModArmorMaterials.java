// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.item;

import net.minecraft.item.IArmorMaterial;

public enum ModArmorMaterials implements IArmorMaterial {
    STONE_MASK
}
