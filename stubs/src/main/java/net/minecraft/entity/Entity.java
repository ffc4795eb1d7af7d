// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.entity;

import java.util.Random;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.Fluid;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.scoreboard.Team;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.ITag;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityHolder;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

public abstract class Entity implements ICapabilityProvider {
    private static int nextId;
    private final int id = ++nextId;
    private final EntityType<?> type;
    private UUID uuid = UUID.randomUUID();
    public World field_70170_p;
    public double field_70169_q, field_70167_r, field_70166_s;
    private double x, y, z;
    private Vector3d deltaMovement = Vector3d.field_186680_a;
    public float field_70177_z, field_70125_A;
    private final EntitySize dimensions;
    private AxisAlignedBB bb;
    public final Random field_70146_Z = new Random();
    public int field_70173_aa, field_70172_ad;
    public boolean field_70145_X, field_70123_F;
    public float field_70143_R, field_70138_W = 0.6F;
    protected final EntityDataManager field_70180_af;
    private boolean onGround, removed, noGravity, sprinting, shiftKeyDown;
    private int remainingFireTicks;
    protected int airSupply = 300;
    private Entity vehicle;
    private CapabilityHolder capabilities;

    public Entity(EntityType<?> type, World world) {
        this.type = type;
        this.field_70170_p = world;
        this.dimensions = type != null ? type.dimensions : new EntitySize(0.6F, 1.8F);
        func_70107_b(0, 0, 0);
        field_70180_af = new EntityDataManager(this);
        func_70088_a();
    }

    protected abstract void func_70088_a();

    protected abstract void func_70037_a(CompoundNBT nbt);

    protected abstract void func_213281_b(CompoundNBT nbt);

    public abstract IPacket<?> func_213297_N();

    public void func_184206_a(DataParameter<?> parameter) {
    }

    public int func_145782_y() { return id; }

    public UUID func_110124_au() { return uuid; }

    public EntityType<?> func_200600_R() { return type; }

    public boolean canUpdate() { return true; }

    /**
     * Only stores the previous position, counts ticks and burns off fire ticks here; Minecraft's
     * base tick also handles fluids, fire and lava damage, and portals.
     */
    public void func_70071_h_() {
        field_70169_q = x;
        field_70167_r = y;
        field_70166_s = z;
        field_70173_aa++;
        if (remainingFireTicks > 0) remainingFireTicks--;
    }

    public boolean func_70089_S() { return !removed; }

    public void func_70106_y() { removed = true; }

    public void func_174812_G() { func_70106_y(); }

    public boolean func_70097_a(DamageSource source, float amount) { return false; }

    // Saves the UUID, the capabilities and the subclass data; the host's save entry point.
    public CompoundNBT func_189511_e(CompoundNBT nbt) {
        nbt.func_186854_a("UUID", uuid);
        nbt.func_218657_a("ForgeCaps", caps().serialize());
        func_213281_b(nbt);
        return nbt;
    }

    public void func_70020_e(CompoundNBT nbt) {
        if (nbt.func_186855_b("UUID")) uuid = nbt.func_186857_a("UUID");
        caps().deserialize(nbt.func_74775_l("ForgeCaps"));
        func_70037_a(nbt);
    }

    private CapabilityHolder caps() {
        if (capabilities == null) capabilities = CapabilityHolder.attach(Entity.class, this);
        return capabilities;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) { return caps().get(cap, side); }

    public double func_226277_ct_() { return x; }

    public double func_226278_cu_() { return y; }

    public double func_226281_cx_() { return z; }

    public Vector3d func_213303_ch() { return new Vector3d(x, y, z); }

    public BlockPos func_233580_cy_() { return new BlockPos(MathHelper.func_76128_c(x), MathHelper.func_76128_c(y), MathHelper.func_76128_c(z)); }

    public double func_226282_d_(double scale) { return x + (2 * field_70146_Z.nextDouble() - 1) * dimensions.field_220315_a * scale; }

    public double func_226287_g_(double scale) { return z + (2 * field_70146_Z.nextDouble() - 1) * dimensions.field_220315_a * scale; }

    public double func_226279_cv_() { return func_226283_e_(field_70146_Z.nextDouble()); }

    public double func_226283_e_(double scale) { return y + dimensions.field_220316_b * scale; }

    public double func_226280_cw_() { return y + func_70047_e(); }

    public void func_70107_b(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        float w = dimensions.field_220315_a / 2;
        bb = new AxisAlignedBB(x - w, y, z - w, x + w, y + dimensions.field_220316_b, z + w);
    }

    public void func_233576_c_(Vector3d pos) { func_70107_b(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c); }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        func_70107_b(x, y, z);
        field_70169_q = x;
        field_70167_r = y;
        field_70166_s = z;
        field_70177_z = yaw;
        field_70125_A = pitch;
    }

    public void func_225653_b_(double x, double y, double z) { func_70012_b(x, y, z, field_70177_z, field_70125_A); }

    public void func_70634_a(double x, double y, double z) { func_225653_b_(x, y, z); }

    public void func_82149_j(Entity other) { func_70012_b(other.x, other.y, other.z, other.field_70177_z, other.field_70125_A); }

    public Vector3d func_213322_ci() { return deltaMovement; }

    public void func_213317_d(Vector3d motion) { deltaMovement = motion; }

    public void func_213293_j(double x, double y, double z) { func_213317_d(new Vector3d(x, y, z)); }

    public void func_189654_d(boolean noGravity) { this.noGravity = noGravity; }

    public boolean func_189648_au() { return noGravity; }

    public boolean func_233570_aj_() { return onGround; }

    public void func_230245_c_(boolean onGround) { this.onGround = onGround; }

    // Moves by the displacement that collide() allows; the mixin on this method rewrites that local.
    public void func_213315_a(MoverType type, Vector3d movement) {
        if (field_70145_X) {
            func_233576_c_(func_213303_ch().func_178787_e(movement));
            return;
        }
        Vector3d vector3d = func_213306_e(movement);
        func_233576_c_(func_213303_ch().func_178787_e(vector3d));
        field_70123_F = vector3d.field_72450_a != movement.field_72450_a || vector3d.field_72449_c != movement.field_72449_c;
        boolean vertical = vector3d.field_72448_b != movement.field_72448_b;
        onGround = vertical && movement.field_72448_b < 0;
        if (vertical) deltaMovement = new Vector3d(deltaMovement.field_72450_a, 0, deltaMovement.field_72449_c);
        if (onGround) field_70143_R = 0;
        else if (vector3d.field_72448_b < 0) field_70143_R -= vector3d.field_72448_b;
    }

    // Stand-in collision: a blocked axis is dropped whole (no clipping to the surface).
    protected Vector3d func_213306_e(Vector3d movement) {
        if (field_70170_p == null || field_70170_p.func_226665_a__(this, bb.func_191194_a(movement))) return movement;
        Vector3d horizontal = new Vector3d(movement.field_72450_a, 0, movement.field_72449_c);
        if (field_70170_p.func_226665_a__(this, bb.func_191194_a(horizontal))) return horizontal;
        Vector3d vertical = new Vector3d(0, movement.field_72448_b, 0);
        return field_70170_p.func_226665_a__(this, bb.func_191194_a(vertical)) ? vertical : Vector3d.field_186680_a;
    }

    public AxisAlignedBB func_174813_aQ() { return bb; }

    public EntitySize func_213305_a(@Nullable Pose pose) { return dimensions; }

    public float func_213311_cf() { return dimensions.field_220315_a; }

    public float func_213302_cg() { return dimensions.field_220316_b; }

    public float func_70047_e() { return dimensions.field_220316_b * 0.85F; }

    public Vector3d func_174824_e(float partialTicks) {
        return new Vector3d(field_70169_q + (x - field_70169_q) * partialTicks, field_70167_r + (y - field_70167_r) * partialTicks + func_70047_e(), field_70166_s + (z - field_70166_s) * partialTicks);
    }

    public Vector3d func_70040_Z() { return Vector3d.func_189986_a(field_70125_A, field_70177_z); }

    /**
     * The partial tick is ignored here; Minecraft interpolates between the previous and current
     * pitch and yaw before building the vector.
     */
    public Vector3d func_70676_i(float partialTicks) { return func_70040_Z(); }

    public boolean func_70028_i(Entity other) { return this == other; }

    public double func_70068_e(Entity other) { return func_195048_a(other.func_213303_ch()); }

    public double func_195048_a(Vector3d pos) {
        double dx = x - pos.field_72450_a, dy = y - pos.field_72448_b, dz = z - pos.field_72449_c;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean func_233562_a_(Entity other, double distance) { return func_70068_e(other) < distance * distance; }

    /**
     * Always null in this stub, so the ally check below always fails; Minecraft finds the team
     * through the world's scoreboard.
     */
    @Nullable
    public Team func_96124_cp() { return null; }

    public boolean func_184191_r(Entity other) {
        Team team = func_96124_cp();
        return team != null && team == other.func_96124_cp();
    }

    public World func_130014_f_() { return field_70170_p; }

    public void func_184185_a(SoundEvent sound, float volume, float pitch) {
    }

    public boolean func_174814_R() { return false; }

    public SoundCategory func_184176_by() { return SoundCategory.NEUTRAL; }

    private boolean inFluid(BlockPos pos, ITag<Fluid> tag) {
        return field_70170_p != null && field_70170_p.func_204610_c(pos).func_206886_c().func_207185_a(tag);
    }

    public boolean func_70090_H() { return inFluid(func_233580_cy_(), FluidTags.field_206959_a); }

    public boolean func_204231_K() { return func_70090_H(); }

    /**
     * Any rain in the world counts here; Minecraft needs rain at the entity's own position, open
     * to the sky, and also counts bubble columns.
     */
    public boolean func_203007_ba() { return func_70090_H() || field_70170_p.func_72896_J(); }

    public boolean func_208600_a(ITag<Fluid> tag) { return inFluid(new BlockPos(func_213303_ch().func_72441_c(0, func_70047_e(), 0)), tag); }

    public boolean func_180799_ab() { return inFluid(func_233580_cy_(), FluidTags.field_206960_b); }

    public boolean func_203005_aq() { return func_208600_a(FluidTags.field_206959_a); }

    public int func_223314_ad() { return airSupply; }

    public boolean func_230279_az_() { return type != null && type.fireImmune; }

    public boolean func_70027_ad() { return !func_230279_az_() && remainingFireTicks > 0; }

    public void func_241209_g_(int ticks) { remainingFireTicks = ticks; }

    /**
     * Sets the vehicle and succeeds without checks here; Minecraft refuses riding itself or a
     * vehicle that cannot take the passenger, and adds the rider to the vehicle's passenger list.
     */
    public boolean func_184220_m(Entity vehicle) {
        this.vehicle = vehicle;
        return true;
    }

    @Nullable
    public Entity func_184187_bx() { return vehicle; }

    public Iterable<ItemStack> func_184193_aE() { return java.util.Collections.emptyList(); }

    public boolean func_70067_L() { return false; }

    public boolean func_82150_aj() { return false; }

    public boolean func_98034_c(PlayerEntity player) { return func_82150_aj(); }

    public boolean func_175149_v() { return false; }

    public boolean func_225608_bj_() { return shiftKeyDown; }

    public void func_226284_e_(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }

    public boolean func_70051_ag() { return sprinting; }

    public void func_70031_b(boolean sprinting) { this.sprinting = sprinting; }

    // Stand-in: the world has no light levels, every entity stands in full light.
    public float func_70013_c() { return 1.0F; }

    /**
     * Spawns at the entity's feet with no pickup delay here; Minecraft lets the caller raise the
     * spawn height, gives the item the default pickup delay and lets Forge capture drops.
     */
    @Nullable
    public ItemEntity func_199701_a_(ItemStack stack) {
        if (stack.func_190926_b() || field_70170_p.func_201670_d()) return null;
        ItemEntity item = new ItemEntity(field_70170_p, x, y, z, stack);
        field_70170_p.func_217376_c(item);
        return item;
    }
}
