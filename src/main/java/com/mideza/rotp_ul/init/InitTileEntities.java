/*
 * Registers two tile entity types, each tied to one stone mask block, so the game can create and
 * save the block data of those blocks. The ids go under the "jojo" namespace, not the "rotp_ul"
 * used for sounds.
 */
package com.mideza.rotp_ul.init;

import com.mideza.rotp_ul.tileentitiy.UltimateStoneMaskNoStoneTileEntity;
import com.mideza.rotp_ul.tileentitiy.UltimateStoneMaskWithStoneTileEntity;

import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class InitTileEntities {
	public static final DeferredRegister<TileEntityType<?>> TILE_ENTITIES = 
			DeferredRegister.create(ForgeRegistries.TILE_ENTITIES, "jojo");
	
	/**
	 * The supplier calls get() on the block's RegistryObject. Forge registers blocks before tile
	 * entity types, so the block exists by the time this runs. The builder links the constructor
	 * reference to that single block, and the final call builds the type with a null argument.
	 */
	public static final RegistryObject<TileEntityType<UltimateStoneMaskNoStoneTileEntity>> UL_STONE_MASK_NOSTONE_TILEENTITY = 
			TILE_ENTITIES.register("ul_stone_mask_nostone", () -> TileEntityType.Builder.func_223042_a(UltimateStoneMaskNoStoneTileEntity::new, 
					InitBlocks.ULTIMATE_STONE_MASK_NO_STONE_BLOCK.get()).func_206865_a(null));
	
	public static final RegistryObject<TileEntityType<UltimateStoneMaskWithStoneTileEntity>> UL_STONE_MASK_WITHSTONE_TILEENTITY = 
			TILE_ENTITIES.register("ul_stone_mask_withstone", () -> TileEntityType.Builder.func_223042_a(UltimateStoneMaskWithStoneTileEntity::new, 
					InitBlocks.ULTIMATE_STONE_MASK_WITH_STONE_BLOCK.get()).func_206865_a(null));

	
}
