/*
 * Declares the two stone mask blocks in a deferred block register under the rotp_ul namespace. The
 * stone mask items in InitItems call get() on both entries while their own suppliers run, so these
 * blocks must exist by then.
 */
package com.mideza.rotp_ul.init;

import com.mideza.rotp_ul.block.UltimateStoneMaskNoStoneBlock;
import com.mideza.rotp_ul.block.UltimateStoneMaskWithStoneBlock;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class InitBlocks {
    /**
     * Entries are built from their suppliers only once this register is attached to the mod event
     * bus and the block registry event fires.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "rotp_ul");

    /**
     * Registered as "ul_stone_mask_nostone". The last call in the chain takes a predicate that
     * returns false for every state, reader, position and entity type.
     */
    public static final RegistryObject<UltimateStoneMaskNoStoneBlock> ULTIMATE_STONE_MASK_NO_STONE_BLOCK = 
            BLOCKS.register("ul_stone_mask_nostone", 
                    () -> new UltimateStoneMaskNoStoneBlock(AbstractBlock.Properties.func_200950_a(Blocks.field_150348_b).harvestLevel(0).func_235861_h_().func_200942_a()
                            .func_235827_a_((state, reader, pos, entityType) -> false))
                    );

    /**
     * Uses the same property chain as the block above, so the two blocks differ only in their
     * class and registry name.
     */
    public static final RegistryObject<UltimateStoneMaskWithStoneBlock> ULTIMATE_STONE_MASK_WITH_STONE_BLOCK = 
            BLOCKS.register("ul_stone_mask_withstone", 
                    () -> new UltimateStoneMaskWithStoneBlock(AbstractBlock.Properties.func_200950_a(Blocks.field_150348_b).harvestLevel(0).func_235861_h_().func_200942_a()
                            .func_235827_a_((state, reader, pos, entityType) -> false))
                    );
}
