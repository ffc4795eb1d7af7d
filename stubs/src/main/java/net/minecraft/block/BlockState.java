// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.block;

import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.fluid.FluidState;
import net.minecraft.state.Property;
import net.minecraft.tags.ITag;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;

// A block with values for its properties; each combination exists once per block.
public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public Block func_177230_c() { return block; }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T func_177229_b(Property<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("No property " + property + " in " + block);
        return (T) values.get(property);
    }

    /**
     * A value outside the property's allowed set still yields a state here; Minecraft throws
     * IllegalArgumentException for it.
     */
    public <T extends Comparable<T>, V extends T> BlockState func_206870_a(Property<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("No property " + property + " in " + block);
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return block.state(changed);
    }

    public Material func_185904_a() { return block.properties.material; }

    public float func_185887_b(IBlockReader world, BlockPos pos) { return block.properties.hardness; }

    public SoundType getSoundType(IBlockReader world, BlockPos pos, @Nullable Entity entity) { return block.properties.soundType; }

    public boolean func_235714_a_(ITag<Block> tag) { return tag.func_230235_a_(block); }

    public boolean func_196955_c(IBlockReader world, BlockPos pos) { return block.canSurvive(this, world, pos); }

    public boolean hasCollision() { return block.properties.hasCollision; }

    public VoxelShape func_196952_d(IBlockReader world, BlockPos pos) {
        return hasCollision() ? block.func_220053_a(this, world, pos, ISelectionContext.func_216377_a()) : VoxelShapes.func_197880_a();
    }

    public FluidState getFluidState() { return block.properties.fluid.func_207188_f(); }

    @Override
    public String toString() { return block + "" + values; }
}
