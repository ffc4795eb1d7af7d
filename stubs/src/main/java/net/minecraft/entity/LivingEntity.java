// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.entity;

import com.github.standobyte.jojo.potion.IApplicableEffect;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import javax.annotation.Nullable;
import net.minecraft.entity.ai.attributes.AttributeModifierManager;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

public abstract class LivingEntity extends Entity {
    private final AttributeModifierManager attributes;
    private final Map<Effect, EffectInstance> activeEffects = new LinkedHashMap<>();
    public Map<Effect, EffectInstance> func_193076_bZ() { return activeEffects; }
    private final Map<EquipmentSlotType, ItemStack> equipment = new EnumMap<>(EquipmentSlotType.class);
    private float health;
    private float lastHurt;
    protected boolean dead, fallFlying;
    protected int deathTime;
    public int field_70737_aN;
    public float field_70761_aq, field_70759_as;
    public boolean field_82175_bq;
    public Hand field_184622_au;
    private int swingTime;
    private LivingEntity lastHurtByMob, lastHurtMob;
    private int lastHurtByMobTimestamp, lastHurtMobTimestamp, lastDamageStamp;
    private DamageSource lastDamageSource;

    protected LivingEntity(EntityType<? extends LivingEntity> type, World world) {
        super(type, world);
        attributes = new AttributeModifierManager(GlobalEntityTypeAttributes.func_233835_a_(type));
        health = func_110138_aP();
    }

    public static AttributeModifierMap.MutableAttribute func_233639_cI_() {
        return new AttributeModifierMap.MutableAttribute().func_233814_a_(Attributes.field_233818_a_).func_233814_a_(Attributes.field_233821_d_)
                .func_233814_a_(Attributes.field_233823_f_).func_233814_a_(Attributes.field_233826_i_);
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    protected void func_213281_b(CompoundNBT nbt) {
        nbt.func_74776_a("Health", health);
    }

    @Override
    protected void func_70037_a(CompoundNBT nbt) {
        if (nbt.func_150297_b("Health", 99)) health = nbt.func_74760_g("Health");
    }

    @Override
    public IPacket<?> func_213297_N() { return null; }

    // Posts LivingUpdateEvent, ticks effects, timers and death, runs the AI (server) and moves by the motion.
    @Override
    public void func_70071_h_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this))) return;
        super.func_70071_h_();
        if (field_70172_ad > 0) field_70172_ad--;
        if (field_70737_aN > 0) field_70737_aN--;
        // Reaching -20 air only resets it to 0 here; Minecraft also deals drowning damage at that
        // point and lets Respiration slow the loss.
        airSupply = func_203005_aq() ? airSupply - 1 : Math.min(airSupply + 4, 300);
        if (airSupply <= -20) airSupply = 0;
        if (lastHurtByMob != null && (!lastHurtByMob.func_70089_S() || field_70173_aa - lastHurtByMobTimestamp > 100)) lastHurtByMob = null;
        if (lastDamageSource != null && field_70173_aa - lastDamageStamp > 40) lastDamageSource = null;
        tickEffects();
        if (health > func_110138_aP()) health = func_110138_aP();
        if (field_82175_bq && ++swingTime >= 6) {
            swingTime = 0;
            field_82175_bq = false;
        }
        if (health <= 0) {
            if (++deathTime >= 20 && !(this instanceof PlayerEntity)) func_70106_y();
            return;
        }
        if (!field_70170_p.func_201670_d()) func_70619_bc();
        travel();
    }

    protected void func_70619_bc() {
    }

    // Moves by the motion, then applies gravity (unless disabled) and drag.
    private void travel() {
        Vector3d motion = func_213322_ci();
        if (motion.func_72433_c() > 1.0E-7) func_213315_a(MoverType.SELF, motion);
        motion = func_213322_ci();
        double gravity = func_189648_au() ? 0 : 0.08;
        // Ground drag is fixed at 0.546, the value over ordinary blocks; Minecraft takes it from
        // the slipperiness of the block below and moves entities in water, lava or gliding by
        // other rules.
        double drag = func_233570_aj_() ? 0.546 : 0.91;
        func_213293_j(motion.field_72450_a * drag, (motion.field_72448_b - gravity) * 0.98, motion.field_72449_c * drag);
        if (func_233570_aj_()) fallFlying = false;
    }

    private void tickEffects() {
        for (EffectInstance instance : new ArrayList<>(activeEffects.values())) {
            if (activeEffects.get(instance.func_188419_a()) != instance) continue;
            if (!instance.func_76455_a(this) && activeEffects.get(instance.func_188419_a()) == instance) {
                activeEffects.remove(instance.func_188419_a());
                instance.func_188419_a().func_111187_a(this, attributes, instance.func_76458_c());
            }
        }
    }

    // Unlike other entities, a living one is killed through damage, so its death runs.
    @Override
    public void func_174812_G() { func_70097_a(DamageSource.field_76380_i, Float.MAX_VALUE); }

    public float func_110143_aJ() { return health; }

    public void func_70606_j(float health) { this.health = MathHelper.func_76131_a(health, 0, func_110138_aP()); }

    public float func_110138_aP() { return (float) func_233637_b_(Attributes.field_233818_a_); }

    public void func_70691_i(float amount) {
        if (health > 0) func_70606_j(health + amount);
    }

    public boolean func_233643_dh_() { return health <= 0; }

    @Override
    public boolean func_70089_S() { return super.func_70089_S() && health > 0; }

    @Override
    public boolean func_70067_L() { return func_70089_S(); }

    public ModifiableAttributeInstance func_110148_a(Attribute attribute) { return attributes.func_233779_a_(attribute); }

    public double func_233637_b_(Attribute attribute) { return func_110148_a(attribute).func_111126_e(); }

    public CreatureAttribute func_70668_bt() { return CreatureAttribute.field_223222_a_; }

    // Stand-in: the jojo effects' own applicability rule is honoured here.
    private boolean canBeAffected(EffectInstance instance) {
        Effect effect = instance.func_188419_a();
        return !(effect instanceof IApplicableEffect) || ((IApplicableEffect) effect).isApplicable(this);
    }

    public boolean func_195064_c(EffectInstance instance) {
        if (!canBeAffected(instance)) return false;
        Effect effect = instance.func_188419_a();
        EffectInstance current = activeEffects.get(effect);
        if (current == null) {
            activeEffects.put(effect, instance);
            effect.func_111185_a(this, attributes, instance.func_76458_c());
            return true;
        }
        int oldAmplifier = current.func_76458_c();
        if (!current.func_199308_a(instance)) return false;
        effect.func_111187_a(this, attributes, oldAmplifier);
        effect.func_111185_a(this, attributes, current.func_76458_c());
        return true;
    }

    public boolean func_195063_d(Effect effect) {
        EffectInstance removed = activeEffects.remove(effect);
        if (removed == null) return false;
        effect.func_111187_a(this, attributes, removed.func_76458_c());
        return true;
    }

    public boolean func_70644_a(Effect effect) { return activeEffects.containsKey(effect); }

    @Nullable
    public EffectInstance func_70660_b(Effect effect) { return activeEffects.get(effect); }

    public ItemStack func_184582_a(EquipmentSlotType slot) { return equipment.getOrDefault(slot, ItemStack.field_190927_a); }

    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) { equipment.put(slot, stack); }

    public ItemStack func_184614_ca() { return func_184582_a(EquipmentSlotType.MAINHAND); }

    public ItemStack func_184592_cb() { return func_184582_a(EquipmentSlotType.OFFHAND); }

    public ItemStack func_184586_b(Hand hand) { return hand == Hand.MAIN_HAND ? func_184614_ca() : func_184592_cb(); }

    @Override
    public Iterable<ItemStack> func_184193_aE() {
        return Arrays.asList(func_184582_a(EquipmentSlotType.FEET), func_184582_a(EquipmentSlotType.LEGS), func_184582_a(EquipmentSlotType.CHEST), func_184582_a(EquipmentSlotType.HEAD));
    }

    public HandSide func_184591_cq() { return HandSide.RIGHT; }

    public void func_184609_a(Hand hand) { func_226292_a_(hand, false); }

    public void func_226292_a_(Hand hand, boolean updateSelf) {
        if (!field_82175_bq || swingTime >= 3) {
            swingTime = 0;
            field_82175_bq = true;
            field_184622_au = hand;
        }
    }

    public float func_70678_g(float partialTicks) { return field_82175_bq ? (swingTime + partialTicks) / 6F : 0; }

    public boolean func_184613_cA() { return fallFlying; }

    public Random func_70681_au() { return field_70146_Z; }

    public boolean func_70613_aW() { return !field_70170_p.func_201670_d(); }

    @Nullable
    public LivingEntity func_70643_av() { return lastHurtByMob; }

    public int func_142015_aE() { return lastHurtByMobTimestamp; }

    public void func_70604_c(@Nullable LivingEntity attacker) {
        lastHurtByMob = attacker;
        lastHurtByMobTimestamp = field_70173_aa;
    }

    @Nullable
    public LivingEntity func_110144_aD() { return lastHurtMob; }

    public int func_142013_aG() { return lastHurtMobTimestamp; }

    public void func_130011_c(Entity target) {
        lastHurtMob = target instanceof LivingEntity ? (LivingEntity) target : null;
        lastHurtMobTimestamp = field_70173_aa;
    }

    @Nullable
    public DamageSource func_189748_bU() { return lastDamageSource; }

    // can see: a ray from eye to eye that no block stops
    public boolean func_213336_c(LivingEntity target) {
        return field_70170_p.func_217299_a(new RayTraceContext(func_174824_e(1.0F), target.func_174824_e(1.0F),
                RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, this)).func_216346_c() == RayTraceResult.Type.MISS;
    }

    public boolean func_213344_a(LivingEntity target, EntityPredicate predicate) { return predicate.func_221015_a(this, target); }

    public void func_233627_a_(float strength, double x, double z) {
        if (strength <= 0) return;
        Vector3d motion = func_213322_ci();
        Vector3d push = new Vector3d(x, 0, z).func_72432_b().func_186678_a(strength);
        // No knockback-resistance scaling or LivingKnockBackEvent here, unlike Forge's
        // LivingEntity; the motion math otherwise matches: strength 0.4 toward x=1, z=0 on the
        // ground from rest gives motion (-0.4, 0.4, 0).
        func_213293_j(motion.field_72450_a / 2 - push.field_72450_a, func_233570_aj_() ? Math.min(0.4, motion.field_72448_b / 2 + strength) : motion.field_72448_b, motion.field_72449_c / 2 - push.field_72449_c);
    }

    // Order of the real game: LivingAttackEvent, invulnerability ticks, LivingDamageEvent, health, death.
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Unlike Minecraft, this path has no shield blocking, fire-resistance check, knockback or
        // hurt sound.
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        if (field_70170_p.func_201670_d() || health <= 0) return false;
        if (field_70172_ad > 10) {
            if (amount <= lastHurt) return false;
            actuallyHurt(source, amount - lastHurt);
            lastHurt = amount;
        } else {
            lastHurt = amount;
            field_70172_ad = 20;
            actuallyHurt(source, amount);
            field_70737_aN = 10;
        }
        Entity attacker = source.func_76346_g();
        if (attacker instanceof LivingEntity) {
            func_70604_c((LivingEntity) attacker);
            ((LivingEntity) attacker).func_130011_c(this);
        }
        lastDamageSource = source;
        lastDamageStamp = field_70173_aa;
        if (health <= 0) func_70645_a(source);
        return true;
    }

    private void actuallyHurt(DamageSource source, float amount) {
        if (!source.func_76363_c()) {
            float armor = (float) func_233637_b_(Attributes.field_233826_i_);
            // Armor math matches Minecraft's with zero toughness: armor 10 against 8 damage gives
            // clamp(10 - 4, 2, 20) = 6 and 8 × (1 - 6/25) = 6.08; toughness, Resistance,
            // protection enchantments, absorption and LivingHurtEvent are left out here.
            float reduced = MathHelper.func_76131_a(armor - amount / 2F, armor * 0.2F, 20F);
            amount *= 1F - reduced / 25F;
        }
        LivingDamageEvent event = new LivingDamageEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event) || event.getAmount() == 0) return;
        func_70606_j(health - event.getAmount());
    }

    public void func_70645_a(DamageSource source) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
        // Only marks the entity dead here; Minecraft's death also awards the kill, drops loot and
        // experience and broadcasts the death.
        if (!super.func_70089_S() || dead) return;
        dead = true;
    }
}
