// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.tileentity;

import java.util.Set;
import java.util.function.Supplier;
import net.minecraft.block.Block;

public class TileEntityType<T extends TileEntity> {
    private final Supplier<? extends T> factory;
    private final Set<Block> validBlocks;

    public TileEntityType(Supplier<? extends T> factory, Set<Block> validBlocks) {
        this.factory = factory;
        this.validBlocks = validBlocks;
    }

    public T func_200968_a() { return factory.get(); }

    public static final class Builder<T extends TileEntity> {
        private final Supplier<? extends T> factory;
        private final Set<Block> validBlocks;

        private Builder(Supplier<? extends T> factory, Set<Block> validBlocks) {
            this.factory = factory;
            this.validBlocks = validBlocks;
        }

        public static <T extends TileEntity> Builder<T> func_223042_a(Supplier<? extends T> factory, Block... blocks) {
            // Set.of throws when a block is passed twice, whereas Minecraft's builder drops
            // duplicates.
            return new Builder<>(factory, Set.of(blocks));
        }

        // The argument is the data fixer type; the addon passes null.
        public TileEntityType<T> func_206865_a(Object dataType) { return new TileEntityType<>(factory, validBlocks); }
    }
}
