// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.particles.IParticleData;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunk;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityHolder;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.world.ExplosionEvent;

// A world of entities and block states by position (air where none is set).
public abstract class World implements IWorld, ICapabilityProvider {
    private static final Direction[] DIRECTIONS = {Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST};
    public final boolean field_72995_K;
    public final Random field_73012_v = new Random();
    protected final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();
    private final Map<Long, Chunk> chunks = new HashMap<>();
    private CapabilityHolder capabilities;
    public RegistryKey<World> dimension = RegistryKey.create(new ResourceLocation("dimension"), new ResourceLocation("overworld"));
    public DimensionType dimensionType = new DimensionType(true, false);
    public Difficulty difficulty = Difficulty.NORMAL;
    public long dayTime;
    public boolean raining;

    protected World(boolean clientSide) { field_72995_K = clientSide; }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        if (capabilities == null) capabilities = CapabilityHolder.attach(World.class, this);
        return capabilities.get(cap, side);
    }

    @Override
    public boolean func_201670_d() { return field_72995_K; }

    public RegistryKey<World> func_234923_W_() { return dimension; }

    public DimensionType func_230315_m_() { return dimensionType; }

    public Difficulty func_175659_aa() { return difficulty; }

    /**
     * Day is the first half of each 24000-tick cycle where there is sky light; Minecraft needs no
     * fixed time and an undarkened sky.
     */
    public boolean func_72935_r() { return dimensionType.func_218272_d() && dayTime % 24000 < 12000; }

    public boolean func_72896_J() { return raining; }

    public int func_181545_F() { return 63; }

    // entities

    public boolean func_217376_c(Entity entity) {
        if (entities.contains(entity) || MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this))) return false;
        entity.field_70170_p = this;
        entities.add(entity);
        return true;
    }

    @Nullable
    public Entity func_73045_a(int id) {
        for (Entity e : entities) if (e.func_145782_y() == id) return e;
        return null;
    }

    @Nullable
    public PlayerEntity func_217371_b(UUID uuid) {
        for (Entity e : entities) if (e instanceof PlayerEntity && uuid.equals(e.func_110124_au())) return (PlayerEntity) e;
        return null;
    }

    public <T extends Entity> List<T> func_175647_a(Class<? extends T> type, AxisAlignedBB box, @Nullable Predicate<? super T> filter) {
        List<T> list = new ArrayList<>();
        for (Entity e : new ArrayList<>(entities)) {
            if (type.isInstance(e) && e.func_174813_aQ().func_72326_a(box) && (filter == null || filter.test(type.cast(e)))) list.add(type.cast(e));
        }
        return list;
    }

    public <T extends Entity> List<T> func_217357_a(Class<? extends T> type, AxisAlignedBB box) { return func_175647_a(type, box, null); }

    public List<Entity> func_72839_b(@Nullable Entity except, AxisAlignedBB box) {
        return func_175647_a(Entity.class, box, e -> e != except);
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> List<T> func_217394_a(EntityType<T> type, AxisAlignedBB box, Predicate<? super T> filter) {
        return (List<T>) func_175647_a(Entity.class, box, e -> e.func_200600_R() == type && filter.test((T) e));
    }

    // True when no block with collision lies in the box.
    public boolean func_226665_a__(@Nullable Entity entity, AxisAlignedBB box) {
        // Any colliding block fills its whole cell and entities are ignored; Minecraft tests real
        // collision shapes and solid entities such as boats.
        for (int x = (int) Math.floor(box.field_72340_a); x < Math.ceil(box.field_72336_d); x++)
            for (int y = (int) Math.floor(box.field_72338_b); y < Math.ceil(box.field_72337_e); y++)
                for (int z = (int) Math.floor(box.field_72339_c); z < Math.ceil(box.field_72334_f); z++)
                    if (func_180495_p(new BlockPos(x, y, z)).hasCollision()) return false;
        return true;
    }

    public boolean func_226663_a_(BlockState state, BlockPos pos, ISelectionContext context) {
        // The full cell and any entity count here; Minecraft uses the state's collision shape and
        // skips entities, such as dropped items, that don't block placement.
        return !state.hasCollision() || func_72839_b(null, new AxisAlignedBB(pos)).isEmpty();
    }

    // blocks

    @Override
    public BlockState func_180495_p(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.field_150350_a.func_176223_P()); }

    @Override
    @Nullable
    public TileEntity func_175625_s(BlockPos pos) { return tileEntities.get(pos); }

    @Override
    public FluidState func_204610_c(BlockPos pos) { return func_180495_p(pos).getFluidState(); }

    /**
     * Only the plain air block counts; Minecraft also counts cave air and void air.
     */
    public boolean func_175623_d(BlockPos pos) { return func_180495_p(pos).func_177230_c() == Blocks.field_150350_a; }

    // Sets the state, replaces the tile entity when the block changes, and lets the six neighbours update their shape.
    public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
        pos = pos.func_185334_h();
        BlockState old = func_180495_p(pos);
        if (old == state) return false;
        if (state.func_177230_c() == Blocks.field_150350_a) blocks.remove(pos); else blocks.put(pos, state);
        Block block = state.func_177230_c();
        if (old.func_177230_c() != block) {
            tileEntities.remove(pos);
            TileEntity tileEntity = block.createTileEntity(state, this);
            if (tileEntity != null) tileEntities.put(pos, tileEntity);
        }
        // flags is only passed on: shape updates always run and neighbours are never notified;
        // Minecraft notifies on bit 1 and skips shape updates on bit 16.
        for (int i = 0; i < 6; i++) {
            BlockPos np = pos.relative(DIRECTIONS[i]);
            BlockState ns = func_180495_p(np);
            BlockState updated = ns.func_177230_c().func_196271_a(ns, DIRECTIONS[i ^ 1], state, this, np, pos);
            if (updated != ns) func_180501_a(np, updated, flags);
        }
        return true;
    }

    public boolean func_175656_a(BlockPos pos, BlockState state) { return func_180501_a(pos, state, 3); }

    public boolean func_217377_a(BlockPos pos, boolean moving) { return func_175656_a(pos, Blocks.field_150350_a.func_176223_P()); }

    public boolean func_175655_b(BlockPos pos, boolean drop) {
        BlockState state = func_180495_p(pos);
        // Drops at most the block's own item and leaves plain air; Minecraft uses loot tables,
        // plays the break effect and leaves any contained fluid.
        if (func_175623_d(pos)) return false;
        Item item = Item.field_179220_a.get(state.func_177230_c());
        if (drop && item != null) Block.func_180635_a(this, pos, new ItemStack(item));
        return func_217377_a(pos, false);
    }

    // Open sky: no block above pos.
    public boolean func_226660_f_(BlockPos pos) {
        for (BlockPos p : blocks.keySet())
            if (p.func_177958_n() == pos.func_177958_n() && p.func_177952_p() == pos.func_177952_p() && p.func_177956_o() > pos.func_177956_o()) return false;
        return true;
    }

    // The position above the highest block at pos's x/z.
    public BlockPos func_205770_a(Heightmap.Type type, BlockPos pos) {
        int top = 0;
        for (BlockPos p : blocks.keySet())
            if (p.func_177958_n() == pos.func_177958_n() && p.func_177952_p() == pos.func_177952_p()) top = Math.max(top, p.func_177956_o() + 1);
        return new BlockPos(pos.func_177958_n(), top, pos.func_177952_p());
    }

    /**
     * Every chunk counts as loaded here; only the height range is checked.
     */
    public boolean func_217344_a(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) { return maxY >= 0 && minY < 256; }

    public IChunk func_217349_x(BlockPos pos) {
        int x = pos.func_177958_n() >> 4, z = pos.func_177952_p() >> 4;
        return chunks.computeIfAbsent(((long) x << 32) ^ (z & 0xffffffffL), k -> new Chunk(this, x, z));
    }

    // Steps along the ray and returns the first block with collision, or a miss at the end.
    public BlockRayTraceResult func_217299_a(RayTraceContext context) {
        Vector3d from = context.getFrom(), to = context.getTo(), d = to.func_178788_d(from);
        // Samples 16 points per block of length against full cells; Minecraft walks each crossed
        // cell and tests the shapes chosen by the context's modes.
        int steps = (int) Math.ceil(d.func_72433_c() * 16);
        for (int i = 0; i <= steps; i++) {
            Vector3d p = from.func_178787_e(d.func_186678_a(steps == 0 ? 0 : (double) i / steps));
            BlockPos pos = new BlockPos(p);
            if (func_180495_p(pos).hasCollision()) return new BlockRayTraceResult(p, faceHit(p, pos), pos, false);
        }
        return BlockRayTraceResult.func_216352_a(to, Direction.UP, new BlockPos(to));
    }

    private static Direction faceHit(Vector3d p, BlockPos pos) {
        double[] dist = {p.field_72448_b - pos.func_177956_o(), pos.func_177956_o() + 1 - p.field_72448_b, p.field_72449_c - pos.func_177952_p(),
                pos.func_177952_p() + 1 - p.field_72449_c, p.field_72450_a - pos.func_177958_n(), pos.func_177958_n() + 1 - p.field_72450_a};
        int best = 0;
        for (int i = 1; i < 6; i++) if (dist[i] < dist[best]) best = i;
        return DIRECTIONS[best];
    }

    // explosions

    // Posts ExplosionEvent.Start (cancelable) and Detonate, then hurts the entities within twice the radius.
    public Explosion func_217385_a(@Nullable Entity source, double x, double y, double z, float radius, Explosion.Mode mode) {
        Explosion explosion = new Explosion(this, source, x, y, z, radius, mode);
        if (MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Start(this, explosion))) return explosion;
        Vector3d center = new Vector3d(x, y, z);
        // No blocks break and there is no knockback or cover check; Minecraft scales damage by
        // exposure and truncates it to a whole number.
        double r = radius * 2;
        List<Entity> hit = func_72839_b(source, new AxisAlignedBB(x - r, y - r, z - r, x + r, y + r, z + r));
        MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(this, explosion, hit));
        for (Entity e : hit) {
            double f = 1 - Math.sqrt(e.func_195048_a(center)) / r;
            if (f > 0) e.func_70097_a(new DamageSource("explosion"), (float) ((f * f + f) / 2 * 7 * r + 1));
        }
        return explosion;
    }

    // sounds and particles do nothing

    public void func_184148_a(@Nullable PlayerEntity player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {}

    public void func_184133_a(@Nullable PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {}

    public void func_184134_a(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean delayed) {}

    public void func_217379_c(int type, BlockPos pos, int data) {}

    public void func_195594_a(IParticleData particle, double x, double y, double z, double dx, double dy, double dz) {}

    public void func_195590_a(IParticleData particle, boolean force, double x, double y, double z, double dx, double dy, double dz) {}

    public void func_217404_b(IParticleData particle, boolean force, double x, double y, double z, double dx, double dy, double dz) {}
}
