// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityType;
import net.minecraft.fluid.Fluid;
import net.minecraft.fluid.Fluids;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class AbstractBlock extends ForgeRegistryEntry<Block> {
    protected final Properties properties;

    public AbstractBlock(Properties properties) { this.properties = properties; }

    public interface IExtendedPositionPredicate<A> {
        boolean test(BlockState state, IBlockReader world, BlockPos pos, A value);
    }

    public static class Properties {
        final Material material;
        final float hardness;
        /**
         * The default here is a sound type built with null sounds, while Minecraft's default sound
         * type is stone.
         */
        SoundType soundType = new SoundType(1.0F, 1.0F, null, null);
        boolean hasCollision = true, requiresCorrectTool;
        int harvestLevel = -1;
        IExtendedPositionPredicate<EntityType<?>> isValidSpawn = (state, world, pos, type) -> true;
        Fluid fluid = Fluids.EMPTY;

        public Properties(Material material, float hardness, boolean hasCollision) {
            this.material = material;
            this.hardness = hardness;
            this.hasCollision = hasCollision;
        }

        public static Properties func_200950_a(AbstractBlock block) {
            Properties p = block.properties, copy = new Properties(p.material, p.hardness, p.hasCollision);
            copy.soundType = p.soundType;
            copy.requiresCorrectTool = p.requiresCorrectTool;
            copy.harvestLevel = p.harvestLevel;
            copy.fluid = p.fluid;
            return copy;
        }

        public Properties harvestLevel(int level) { harvestLevel = level; return this; }

        public Properties func_235861_h_() { requiresCorrectTool = true; return this; }

        /**
         * This only turns off collision, while Minecraft's version also marks the block as not
         * occluding.
         */
        public Properties func_200942_a() { hasCollision = false; return this; }

        public Properties func_235827_a_(IExtendedPositionPredicate<EntityType<?>> predicate) { isValidSpawn = predicate; return this; }
    }
}
