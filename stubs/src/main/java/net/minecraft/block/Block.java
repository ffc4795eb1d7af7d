// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import javax.annotation.Nullable;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.state.Property;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

public class Block extends AbstractBlock implements IItemProvider {
    public final Supplier<Block> delegate = () -> this;
    private final Map<Map<Property<?>, Comparable<?>>, BlockState> states = new HashMap<>();
    protected final StateContainer<Block, BlockState> field_176227_L;
    private BlockState defaultState;

    public Block(AbstractBlock.Properties properties) {
        super(properties);
        StateContainer.Builder<Block, BlockState> builder = new StateContainer.Builder<>(this);
        func_206840_a(builder);
        field_176227_L = builder.create(Block::state);
        defaultState = field_176227_L.func_177621_b();
    }

    // The one state of this block with these property values.
    BlockState state(Map<Property<?>, Comparable<?>> values) {
        return states.computeIfAbsent(values, v -> new BlockState(this, v));
    }

    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {}

    public StateContainer<Block, BlockState> func_176194_O() { return field_176227_L; }

    public final BlockState func_176223_P() { return defaultState; }

    protected final void func_180632_j(BlockState state) { defaultState = state; }

    protected static VoxelShape func_208617_a(double x1, double y1, double z1, double x2, double y2, double z2) {
        return VoxelShapes.func_197873_a(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
    }

    // Drops the stack as an item entity in the middle of the block (server side only).
    public static void func_180635_a(World world, BlockPos pos, ItemStack stack) {
        // This stub drops the item at the exact center and checks only the side and an empty
        // stack; Minecraft also obeys the block-drop game rule and offsets the item at random.
        if (!world.field_72995_K && !stack.func_190926_b()) {
            world.func_217376_c(new ItemEntity(world, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, stack));
        }
    }

    @Nullable
    public BlockState func_196258_a(BlockItemUseContext context) { return defaultState; }

    public boolean canSurvive(BlockState state, IBlockReader world, BlockPos pos) { return true; }

    public BlockState func_196271_a(BlockState state, Direction facing, BlockState facingState, IWorld world, BlockPos pos, BlockPos facingPos) {
        return state;
    }

    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        return VoxelShapes.func_197868_b();
    }

    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        return ActionResultType.PASS;
    }

    public void func_180633_a(World world, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {}

    // After a player broke the block: drops its item.
    public void func_180657_a(World world, PlayerEntity player, BlockPos pos, BlockState state, @Nullable TileEntity tileEntity, ItemStack tool) {
        // Here one item of the block drops; Minecraft awards the mined statistic, adds exhaustion
        // and drops what the loot table gives, which can be nothing.
        Item item = Item.field_179220_a.get(this);
        if (item != null) func_180635_a(world, pos, new ItemStack(item));
    }

    public boolean hasTileEntity(BlockState state) { return false; }

    @Nullable
    public TileEntity createTileEntity(BlockState state, IBlockReader world) { return null; }

    @Override
    public String toString() { return "Block{" + getRegistryName() + "}"; }
}
