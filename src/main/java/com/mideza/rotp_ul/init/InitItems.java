/*
 * Declares the stone mask items and six essence items in a deferred item register under rotp_ul.
 * The two masks are head-slot armor built on the JoJo stone mask material. Each receives its
 * matching block from InitBlocks through get(), which works because Forge fills blocks before
 * items. The essences are plain items, except life essence, which has its own item class.
 */
package com.mideza.rotp_ul.init;

import com.github.standobyte.jojo.JojoMod;
import com.github.standobyte.jojo.init.ModItems;
import com.github.standobyte.jojo.item.ModArmorMaterials;
import com.mideza.rotp_ul.item.UltimateStoneMaskNoStoneItem;
import com.mideza.rotp_ul.item.UltimateStoneMaskWithStoneItem;
import com.mideza.rotp_ul.item.essences.LifeEssenceItem;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.Rarity;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class InitItems {

    /**
     * Item suppliers run only once this register is attached to the mod event bus and the item
     * registry event fires.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "rotp_ul");
    
    /**
     * Placed in the JoJo main tab with RARE rarity and linked to the no-stone block.
     */
    public static final RegistryObject<UltimateStoneMaskNoStoneItem> UL_STONE_MASK_NOSTONE = 
            ITEMS.register("stone_mask_ul_nostone", 
                    () -> new UltimateStoneMaskNoStoneItem(ModArmorMaterials.STONE_MASK, EquipmentSlotType.HEAD, 
                            new Item.Properties().func_200916_a(JojoMod.MAIN_TAB).func_208103_a(Rarity.RARE),
                            InitBlocks.ULTIMATE_STONE_MASK_NO_STONE_BLOCK.get()));
    
    /**
     * Same material and slot as the no-stone mask, but with EPIC rarity and linked to the
     * with-stone block.
     */
    public static final RegistryObject<UltimateStoneMaskWithStoneItem> UL_STONE_MASK_WITH_STONE = 
            ITEMS.register("stone_mask_ul_with_stone", 
                    () -> new UltimateStoneMaskWithStoneItem(ModArmorMaterials.STONE_MASK, EquipmentSlotType.HEAD, 
                            new Item.Properties().func_200916_a(JojoMod.MAIN_TAB).func_208103_a(Rarity.EPIC),
                            InitBlocks.ULTIMATE_STONE_MASK_WITH_STONE_BLOCK.get()));
    
    /**
     * The only essence built with 16 in place of 1, and without the extra call the other essences
     * chain.
     */
    public static final RegistryObject<Item> SOUL_ESSENCE = ITEMS.register("soul_essence",
            () -> new Item(new Item.Properties().func_200916_a(ModItems.MAIN_TAB).func_200917_a(16)));
    
    /**
     * Fire, earth, water, death and sun essences share one property chain and are plain Item
     * instances, so none of them has behaviour of its own.
     */
    public static final RegistryObject<Item> FIRE_ESSENCE = ITEMS.register("fire_essence",
            () -> new Item(new Item.Properties().func_200916_a(ModItems.MAIN_TAB).func_200917_a(1).func_234689_a_()));
    public static final RegistryObject<Item> EARTH_ESSENCE = ITEMS.register("earth_essence",
            () -> new Item(new Item.Properties().func_200916_a(ModItems.MAIN_TAB).func_200917_a(1).func_234689_a_()));
    public static final RegistryObject<Item> WATER_ESSENCE = ITEMS.register("water_essence",
            () -> new Item(new Item.Properties().func_200916_a(ModItems.MAIN_TAB).func_200917_a(1).func_234689_a_()));
    /**
     * Built with the same chain as the other essences, but through LifeEssenceItem instead of
     * Item.
     */
    public static final RegistryObject<Item> LIFE_ESSENCE = ITEMS.register("life_essence",
            () -> new LifeEssenceItem(new Item.Properties().func_200916_a(ModItems.MAIN_TAB).func_200917_a(1).func_234689_a_()));
    public static final RegistryObject<Item> DEATH_ESSENCE = ITEMS.register("death_essence",
            () -> new Item(new Item.Properties().func_200916_a(ModItems.MAIN_TAB).func_200917_a(1).func_234689_a_()));
    public static final RegistryObject<Item> SUN_ESSENCE = ITEMS.register("sun_essence",
            () -> new Item(new Item.Properties().func_200916_a(ModItems.MAIN_TAB).func_200917_a(1).func_234689_a_()));

}
