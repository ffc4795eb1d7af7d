/*
 * A summoned flying mob built on PhantomEntity that follows and fights for an owner, whose UUID is
 * kept in synced entity data and saved under "Owner". On the server, func_70071_h_ ties it to that
 * owner each call: it removes the mob when the owner cannot be resolved, pulls it back when it is
 * far away, and writes its age into the owner's UltimateLifeformData. After 600 calls, or below 3
 * health, it targets the owner and swoops home until it is removed. PickAttackGoal switches
 * attackPhase and sets anchorPoint, the orbit and sweep goals turn the anchor or the target into
 * moveTargetPoint, and MoveHelperController steers toward that point. Team checks defer to the
 * owner, and the owner and creatures with the same owner UUID are not valid targets.
 */
package com.mideza.rotp_ul.entity.lifeforms;

import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.mideza.rotp_ul.entity.lifeforms.ai.PhantomOwnerHurtByTargetGoal;
import com.mideza.rotp_ul.entity.lifeforms.ai.PhantomOwnerHurtTargetGoal;
import com.mideza.rotp_ul.init.AddonPowers;
import com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform.UltimateLifeformData;

import java.util.EnumSet;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.controller.BodyController;
import net.minecraft.entity.ai.controller.LookController;
import net.minecraft.entity.ai.controller.MovementController;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.monster.PhantomEntity;
import net.minecraft.entity.passive.CatEntity;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.scoreboard.Team;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityPredicates;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;

public class UltimateLifeformPhantomEntity extends PhantomEntity {

    public LivingEntity getPassiveTarget() {
        return passiveTarget;
    }

    /**
     * func_70071_h_ sets this to the owner on every server call that has an owner, so any other
     * value lasts at most until the next call.
     */
    public void setPassiveTarget(LivingEntity passiveTarget) {
        this.passiveTarget = passiveTarget;
    }

    /**
     * CIRCLE means orbiting while PickAttackGoal counts down to the next dive; SWOOP lets
     * SweepAttackGoal dive at the current target until contact, a collision or a hit sends it back
     * to CIRCLE.
     */
    enum AttackPhase {
        CIRCLE,
        SWOOP;
    }
    /**
     * The owner is held as an Optional so that "no owner" can be stored in entity data;
     * getOwnerUUID and setOwnerUUID convert it to and from a nullable UUID.
     */
    protected static final DataParameter<Optional<UUID>> OWNER_UUID = EntityDataManager.func_187226_a(UltimateLifeformPhantomEntity.class, DataSerializers.field_187203_m);

    /**
     * Written only on server calls that have an owner, so farFromOwner reads the last value seen
     * while the owner was resolvable.
     */
    private double distanceFromOwner;
    /**
     * Counts calls of func_70071_h_; func_213281_b does not save it, so after a load it starts
     * again at 0 and the 600-call lifetime starts over.
     */
    public float ticksAlive;
    /**
     * Unless this is set through setSummonedFromAbility or loaded as true from "AbilitySummon",
     * every server call with an owner runs func_174812_G.
     */
    private boolean summonedFromAbility = false;

    /**
     * Written by the orbit and sweep goals and read by MoveHelperController and
     * MoveGoal.touchingTarget; it is the single point the mob steers toward.
     */
    private Vector3d moveTargetPoint;
    /**
     * The centre that OrbitPointGoal circles; PickAttackGoal, PassiveOrbitPointGoal and the
     * owner-distance checks in func_70071_h_ move it.
     */
    private BlockPos anchorPoint;
    private AttackPhase attackPhase;
    private LivingEntity passiveTarget;


    /**
     * Replaces the inherited movement and look controllers with the inner ones. The zero vector
     * and origin block are starting values, and selectNext treats an origin anchor as unset.
     */
    public UltimateLifeformPhantomEntity(EntityType<? extends UltimateLifeformPhantomEntity> type, World world) {
        super(type, world);
        this.moveTargetPoint = Vector3d.field_186680_a;
        this.anchorPoint = BlockPos.field_177992_a;
        this.attackPhase = AttackPhase.CIRCLE;
        this.field_70765_h = new UltimateLifeformPhantomEntity.MoveHelperController(this);
        this.field_70749_g = new UltimateLifeformPhantomEntity.LookHelperController(this);
        this.passiveTarget = getOwner();
    }

    protected BodyController func_184650_s() {
        return new UltimateLifeformPhantomEntity.BodyHelperController(this);
    }

    /**
     * Orbit, sweep and passive-orbit goals all claim the MOVE flag, so only one steers at a time,
     * and PassiveOrbitPointGoal at priority 2 is tried before OrbitPointGoal at 3. PickAttackGoal
     * claims no flag, so it runs alongside whichever move goal is active and only switches phases.
     */
    protected void func_184651_r() {
        this.field_70715_bh.func_75776_a(1, new PhantomOwnerHurtByTargetGoal(this));
        this.field_70715_bh.func_75776_a(2, new PhantomOwnerHurtTargetGoal(this));
        this.field_70714_bg.func_75776_a(1, new PickAttackGoal());
        this.field_70714_bg.func_75776_a(2, new SweepAttackGoal());
        this.field_70714_bg.func_75776_a(3, new OrbitPointGoal());
        this.field_70714_bg.func_75776_a(2, new PassiveOrbitPointGoal());
    }

    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return MobEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 20.0D).func_233815_a_(Attributes.field_233821_d_, 0.5D).func_233815_a_(Attributes.field_233823_f_, 10.0D);
    }

    /**
     * Registers OWNER_UUID with an empty default. It must be registered before getOwnerUUID or
     * setOwnerUUID touch it.
     */
    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(OWNER_UUID, Optional.empty());
    }


    /**
     * "Owner" is written only when a UUID exists, so func_70037_a leaves the owner empty for a mob
     * saved without one; "AbilitySummon" is always written.
     */
    public void func_213281_b(CompoundNBT compound) {
        super.func_213281_b(compound);
        if (this.getOwnerUUID() != null) {
            compound.func_186854_a("Owner", this.getOwnerUUID());
        }
        compound.func_74757_a("AbilitySummon", this.summonedFromAbility);
    }

    public void func_70037_a(CompoundNBT compound) {
        super.func_70037_a(compound);
        if (compound.func_186855_b("Owner")) {
            this.setOwnerUUID(compound.func_186857_a("Owner"));
        }
        this.summonedFromAbility = compound.func_74767_n("AbilitySummon");
    }
    protected boolean func_204609_dp() {
        return false;
    }

    @Nullable
    private UUID getOwnerUUID() {
        return this.field_70180_af.func_187225_a(OWNER_UUID).orElse(null);
    }

    private void setOwnerUUID(@Nullable UUID ownerUUID) {
        this.field_70180_af.func_187227_b(OWNER_UUID, Optional.ofNullable(ownerUUID));
    }

    /**
     * Passing null clears the stored owner, and the next server call of func_70071_h_ then removes
     * the mob.
     */
    public void setOwner(LivingEntity owner) {
        this.setOwnerUUID(owner != null ? owner.func_110124_au() : null);
    }

    public void setSummonedFromAbility() {
        this.summonedFromAbility = true;
    }

    @Nullable
    public LivingEntity getOwner() {
        UUID uuid = this.getOwnerUUID();
        if(uuid == null) {
            return null;
        }
        return field_70170_p.func_217371_b(uuid);
    }

    @Override
    public Team func_96124_cp() {
        LivingEntity owner = this.getOwner();
        if (owner != null) {
            return owner.func_96124_cp();
        }
        return super.func_96124_cp();
    }

    @Override
    public boolean func_184191_r(Entity target) {
        LivingEntity owner = this.getOwner();
        if (target == owner) return true;
        if (owner != null) return owner.func_184191_r(target);

        return super.func_184191_r(target);
    }

    /**
     * Compares UUIDs only, so it still recognises the owner when getOwner cannot resolve it; with
     * no stored UUID it returns false.
     */
    public boolean isEntityOwner(LivingEntity entity) {
        return this.field_70180_af.func_187225_a(OWNER_UUID).map((uuid) -> {
            return entity.func_110124_au().equals(uuid);
        }).orElse(false);
    }

    @Override
    public boolean func_184652_a(PlayerEntity player) {
        return !this.func_110167_bD() && this.isEntityOwner(player);
    }

    /**
     * Each death of a mob whose owner resolves lowers the owner's summonedPhantomsCount by one and
     * adds 2 to healthDebuff, so two such deaths add 4 in total.
     */
    public void func_70645_a(DamageSource source) {
        super.func_70645_a(source);
        LivingEntity owner = this.getOwner();
        if (!field_70170_p.func_201670_d() && this.getOwnerUUID() != null && owner != null) {
            UltimateLifeformData uldata = INonStandPower.getPlayerNonStandPower((PlayerEntity) owner).getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).get();
            uldata.summonedPhantomsCount--;
            uldata.healthDebuff = uldata.healthDebuff + 2;
        }

    }

    @Override
    public boolean func_213336_c(LivingEntity entity) {
        if (entity instanceof UltimateLifeformKillerRabbitEntity) {
            UltimateLifeformKillerRabbitEntity otherKillerRabbit = (UltimateLifeformKillerRabbitEntity) entity;
            return !Objects.equals(this.getOwnerUUID(), otherKillerRabbit.getOwnerUUID());
        }
        if (entity instanceof TameableEntity) {
            TameableEntity pet = (TameableEntity) entity;
            return !Objects.equals(pet.func_184753_b(), this.getOwnerUUID());
        }
        return !this.isEntityOwner(entity) && super.func_213336_c(entity);
    }


    /**
     * The inherited update runs on both sides, and everything after the field_72995_K check runs
     * only where that flag is false.
     */
    public void func_70071_h_() {
        super.func_70071_h_();
        LivingEntity owner = getOwner();
        if (this.field_70170_p.field_72995_K)
            return;
        if (this.getOwnerUUID() == null || owner == null) {
            this.func_70106_y();
        } else {

            // This line and func_70645_a cast the owner to PlayerEntity to reach its
            // UltimateLifeformData.
            UltimateLifeformData uldata = INonStandPower.getPlayerNonStandPower((PlayerEntity) owner).getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).get();
            uldata.summonedPhantomsLifetime = (int) ticksAlive;
            this.setPassiveTarget(owner);
            if (!summonedFromAbility || !owner.func_70089_S()) {
                func_174812_G();
            }
            // When owner.func_233570_aj_() holds and the 64 range check fails, the mob is moved to
            // 1.9 above the owner's position.
            if (owner.func_233570_aj_() && !func_233562_a_(owner, 64.0D)) {
                Vector3d ownerPos = owner.func_213303_ch();
                func_233576_c_(ownerPos.func_72441_c(0.0D, 1.9D, 0.0D));
            }

            // Beyond the 32 range, the anchor jumps to the owner's block and the phase resets to
            // CIRCLE, so the orbit goals start circling near the owner again.
            if (!func_233562_a_(owner, 32.0D)) {
                anchorPoint = owner.func_233580_cy_();
                attackPhase = AttackPhase.CIRCLE;
            }

            // farFromOwner squares its argument before comparing, so farFromOwner(10) is true when
            // this stored value exceeds 100.
            this.distanceFromOwner = this.func_70068_e(owner);
            this.ticksAlive += 1F;

            // when the lifetime is over or health is low, fly back to the owner and vanish on contact
            if (ticksAlive >= 600F || this.func_110143_aJ()< 3F){
                // Once the owner is the target, later calls return here. The removal check
                // therefore runs only on a call where the target was cleared, which
                // SweepAttackGoal does when it ends after touching the owner; the target is then
                // set again at once.
                if (func_70638_az() != null) return;
                // The owner becomes the attack target. PickAttackGoal accepts the owner
                // explicitly, and SweepAttackGoal flies at it without calling func_70652_k on it.
                this.func_70624_b(owner);
                this.func_70625_a(owner, 1.0F, 1.0F);
                anchorPoint = owner.func_233580_cy_();
                attackPhase = AttackPhase.SWOOP;

                if (func_233562_a_(owner, 2.0D) && func_70089_S()) {
                    func_70106_y();
                    // Removal here also decrements the count. The death handler decrements it
                    // separately, so a phantom that has died does not take this path.
                    uldata.summonedPhantomsCount--;
                }
            }
        }
    }

    public boolean farFromOwner(double distance){
        return distanceFromOwner > (Math.pow(distance,2));
    }
    /**
     * Returns false only when both are players and the owner's func_96122_a check rejects the
     * target; every other pairing is allowed.
     */
    public boolean wantsToAttack(LivingEntity target, LivingEntity owner) {
        return !(target instanceof PlayerEntity) || !(owner instanceof PlayerEntity) || ((PlayerEntity) owner).func_96122_a((PlayerEntity) target);
    }

    /**
     * Its update method is empty, so head and body angles come only from BodyHelperController and
     * MoveHelperController.
     */
    static class LookHelperController extends LookController {
        public LookHelperController(MobEntity entity) {
            super(entity);
        }

        public void func_75649_a() {
        }
    }

    class BodyHelperController extends BodyController {
        public BodyHelperController(MobEntity mob) {
            super(mob);
        }

        /**
         * Shifts yaw down a chain: field_70759_as takes the old field_70761_aq, which then takes
         * field_70177_z, so the first field lags the yaw by one call.
         */
        public void func_75664_a() {
            UltimateLifeformPhantomEntity.this.field_70759_as = UltimateLifeformPhantomEntity.this.field_70761_aq;
            UltimateLifeformPhantomEntity.this.field_70761_aq = UltimateLifeformPhantomEntity.this.field_70177_z;
        }
    }

    /**
     * Claiming MOVE keeps the orbit and sweep subclasses from running at the same time.
     */
    abstract class MoveGoal extends Goal {
        public MoveGoal() {
            this.func_220684_a(EnumSet.of(Flag.MOVE));
        }

        /**
         * OrbitPointGoal uses this to pick the next point once the func_186679_c value between
         * moveTargetPoint and the current position falls below 4.0.
         */
        protected boolean touchingTarget() {
            return UltimateLifeformPhantomEntity.this.moveTargetPoint.func_186679_c(UltimateLifeformPhantomEntity.this.func_226277_ct_(), UltimateLifeformPhantomEntity.this.func_226278_cu_(), UltimateLifeformPhantomEntity.this.func_226281_cx_()) < 4.0D;
        }
    }

    class MoveHelperController extends MovementController {
        /**
         * Kept between calls so the mob speeds up gradually; it moves between the 0.2 cruise value
         * and 1.8, and restarts at 0.1 after a turnaround.
         */
        private float speed = 0.1F;

        public MoveHelperController(MobEntity entity) {
            super(entity);
        }

        @SuppressWarnings("ConstantConditions")
        public void func_75641_c() {
            // When field_70123_F is set, the yaw turns round by 180 degrees and speed restarts low
            // before steering continues.
            if (UltimateLifeformPhantomEntity.this.field_70123_F) {
                UltimateLifeformPhantomEntity.this.field_70177_z += 180.0F;
                this.speed = 0.1F;

            }
            float xM = (float) (UltimateLifeformPhantomEntity.this.moveTargetPoint.field_72450_a - UltimateLifeformPhantomEntity.this.func_226277_ct_());
            float yM = (float) (UltimateLifeformPhantomEntity.this.moveTargetPoint.field_72448_b - UltimateLifeformPhantomEntity.this.func_226278_cu_());
            float zM = (float) (UltimateLifeformPhantomEntity.this.moveTargetPoint.field_72449_c - UltimateLifeformPhantomEntity.this.func_226281_cx_());
            double horizontalDistance = MathHelper.func_76129_c(xM * xM + zM * zM);
            // Horizontal motion shrinks as the climb gets steeper. With horizontal 10 and yM 10,
            // horizontalScale = 1 - 7/10 = 0.3, so xM and zM are scaled to 30%.
            double horizontalScale = 1.0D - MathHelper.func_76135_e(yM * 0.7F) / horizontalDistance;
            xM = (float) (xM * horizontalScale);
            zM = (float) (zM * horizontalScale);
            horizontalDistance = MathHelper.func_76129_c(xM * xM + zM * zM);
            double distance = MathHelper.func_76129_c(xM * xM + zM * zM + yM * yM);
            // Kept so that the yaw change after turning can be measured and used to pick the speed
            // rule.
            float previousYaw = UltimateLifeformPhantomEntity.this.field_70177_z;
            float targetHeadingRadians = (float) MathHelper.func_181159_b(zM, xM);
            float currentHeading = MathHelper.func_76142_g(UltimateLifeformPhantomEntity.this.field_70177_z + 90.0F);
            float targetHeading = MathHelper.func_76142_g(targetHeadingRadians * 57.295776F);

            // The heading moves toward targetHeading by a step of 4.0F per call, so sharp turns
            // are spread over several calls.
            UltimateLifeformPhantomEntity.this.field_70177_z = MathHelper.func_203303_c(currentHeading, targetHeading, 4.0F) - 90.0F;
            UltimateLifeformPhantomEntity.this.field_70761_aq = UltimateLifeformPhantomEntity.this.field_70177_z;
            // A nearly straight path speeds up toward 1.8 with a step of 0.005 times 1.8/speed,
            // which is larger when slow: 0.045 at speed 0.2, and 0.01 at 0.9. A turn of 3 degrees
            // or more eases speed toward 0.2 by 0.025 per call.
            if (MathHelper.func_203301_d(previousYaw, UltimateLifeformPhantomEntity.this.field_70177_z) < 3.0F) {
                this.speed = MathHelper.func_203300_b(this.speed, 1.8F, 0.005F * (1.8F / this.speed));
            } else {
                this.speed = MathHelper.func_203300_b(this.speed, 0.2F, 0.025F);
            }

            // Pitch is the climb angle from yM against the remaining horizontal distance,
            // converted to degrees.
            float pitch = -((float) (MathHelper.func_181159_b(-yM, horizontalDistance) * (180F / (float) Math.PI)));
            UltimateLifeformPhantomEntity.this.field_70125_A = pitch;
            float heading = UltimateLifeformPhantomEntity.this.field_70177_z + 90.0F;
            // Each velocity part is the speed times the heading or pitch term, weighted by that
            // axis's share of the full distance, so the longest axis gets the most motion.
            double motionX = this.speed * MathHelper.func_76134_b(heading * ((float) Math.PI / 180F)) * Math.abs(xM / distance);
            double motionZ = this.speed * MathHelper.func_76126_a(heading * ((float) Math.PI / 180F)) * Math.abs(zM / distance);
            double motionY = this.speed * MathHelper.func_76126_a(pitch * ((float) Math.PI / 180F)) * Math.abs(yM / distance);
            Vector3d motion = UltimateLifeformPhantomEntity.this.func_213322_ci();
            // Motion moves a fifth of the way from its current value toward the new motion each
            // call, which smooths sudden heading changes.
            UltimateLifeformPhantomEntity.this.func_213317_d(motion.func_178787_e((new Vector3d(motionX, motionY, motionZ)).func_178788_d(motion).func_186678_a(0.2D)));
        }
    }
    /**
     * Circles anchorPoint at a random radius and height. Rare random changes, and corrections when
     * the path would run into blocks, keep the orbit varied.
     */
    public class OrbitPointGoal extends MoveGoal {
        private float angle;
        private float distance;
        private float height;
        private float clockwise;

        private OrbitPointGoal() {
        }

        public boolean func_75250_a() {
            // Runs whenever there is no target, or during the CIRCLE phase between dives.
            return UltimateLifeformPhantomEntity.this.func_70638_az() == null || UltimateLifeformPhantomEntity.this.attackPhase == AttackPhase.CIRCLE;
        }


        public void func_75249_e() {
            // Radius is drawn from 5 to 15 and height from -4 to 5; the direction is 1 or -1 with
            // equal odds.
            this.distance = 5.0F + UltimateLifeformPhantomEntity.this.field_70146_Z.nextFloat() * 10.0F;
            this.height = -4.0F + UltimateLifeformPhantomEntity.this.field_70146_Z.nextFloat() * 9.0F;
            this.clockwise = UltimateLifeformPhantomEntity.this.field_70146_Z.nextBoolean() ? 1.0F : -1.0F;
            this.selectNext();
        }

        public void func_75246_d() {
            if (UltimateLifeformPhantomEntity.this.field_70146_Z.nextInt(350) == 0) {
                this.height = -4.0F + UltimateLifeformPhantomEntity.this.field_70146_Z.nextFloat() * 9.0F;
            }

            // Roughly once in 250 calls the radius grows by one. Past 15 it wraps back to 5 and
            // the orbit reverses direction.
            if (UltimateLifeformPhantomEntity.this.field_70146_Z.nextInt(250) == 0) {
                ++this.distance;
                if (this.distance > 15.0F) {
                    this.distance = 5.0F;
                    this.clockwise = -this.clockwise;
                }
            }

            if (UltimateLifeformPhantomEntity.this.field_70146_Z.nextInt(450) == 0) {
                this.angle = UltimateLifeformPhantomEntity.this.field_70146_Z.nextFloat() * 2.0F * (float)Math.PI;
                this.selectNext();
            }

            if (this.touchingTarget()) {
                this.selectNext();
            }

            // When the next point lies lower and the block below fails func_175623_d, height is
            // raised to at least 1 and a new point is chosen; the next check does the same upward
            // with at most -1.
            if (UltimateLifeformPhantomEntity.this.moveTargetPoint.field_72448_b < UltimateLifeformPhantomEntity.this.func_226278_cu_() && !UltimateLifeformPhantomEntity.this.field_70170_p.func_175623_d(UltimateLifeformPhantomEntity.this.func_233580_cy_().func_177979_c(1))) {
                this.height = Math.max(1.0F, this.height);
                this.selectNext();
            }

            if (UltimateLifeformPhantomEntity.this.moveTargetPoint.field_72448_b > UltimateLifeformPhantomEntity.this.func_226278_cu_() && !UltimateLifeformPhantomEntity.this.field_70170_p.func_175623_d(UltimateLifeformPhantomEntity.this.func_233580_cy_().func_177981_b(1))) {
                this.height = Math.min(-1.0F, this.height);
                this.selectNext();
            }

        }

        /**
         * An anchor at the origin block counts as unset, and the current position replaces it
         * before any point is computed.
         */
        private void selectNext() {
            if (BlockPos.field_177992_a.equals(UltimateLifeformPhantomEntity.this.anchorPoint)) {
                UltimateLifeformPhantomEntity.this.anchorPoint = UltimateLifeformPhantomEntity.this.func_233580_cy_();
            }

            // Each call advances 15 degrees in the orbit direction. With distance 10, angle 0 and
            // height 2, the point is the anchor plus (10, -2, 0), and the vertical offset always
            // falls between -8 and 1.
            this.angle += this.clockwise * 15.0F * (float) (Math.PI / 180.0);
            UltimateLifeformPhantomEntity.this.moveTargetPoint = Vector3d.func_237491_b_(UltimateLifeformPhantomEntity.this.anchorPoint).func_72441_c(this.distance * MathHelper.func_76134_b(this.angle), -4.0F + this.height, this.distance * MathHelper.func_76126_a(this.angle));
        }
    }
    /**
     * Keeps the owner in view: at a higher priority than OrbitPointGoal, it orbits a point 20
     * blocks above the passive target while nothing is being attacked.
     */
    class PassiveOrbitPointGoal extends OrbitPointGoal {

        public PassiveOrbitPointGoal() {

            super();
        }

        @Override
        public boolean func_75250_a() {
            // Runs with no passive target or in CIRCLE; since func_70071_h_ keeps the passive
            // target set to the owner, CIRCLE is the usual condition.
            return UltimateLifeformPhantomEntity.this.getPassiveTarget() == null
                    || UltimateLifeformPhantomEntity.this.attackPhase == AttackPhase.CIRCLE;
        }

        @Override
        public void func_75246_d() {
        super.func_75246_d();
            // The new anchor is set after super has already picked a point, so it takes effect
            // from the next selectNext call.
            if (UltimateLifeformPhantomEntity.this.func_70638_az() == null && UltimateLifeformPhantomEntity.this.getPassiveTarget() != null) {
                UltimateLifeformPhantomEntity.this.anchorPoint = UltimateLifeformPhantomEntity.this.getPassiveTarget().func_233580_cy_().func_177981_b(20);
            }

        }

    }

    /**
     * Sets no flags and never steers; it only decides when CIRCLE turns into SWOOP and where
     * anchorPoint sits above the target.
     */
    class PickAttackGoal extends Goal {
        private int nextSweepTick;

        private PickAttackGoal() {
        }

        @SuppressWarnings("ConstantConditions")
        public boolean func_75250_a() {
            LivingEntity target = UltimateLifeformPhantomEntity.this.func_70638_az();
            return target != null && (UltimateLifeformPhantomEntity.this.func_213344_a(target, EntityPredicate.field_221016_a)
                    || UltimateLifeformPhantomEntity.this.getOwner() == target);
        }

        /**
         * The first dive comes after 10 counted calls, starting from CIRCLE with the anchor above
         * the target.
         */
        public void func_75249_e() {
            this.nextSweepTick = 10;
            UltimateLifeformPhantomEntity.this.attackPhase = AttackPhase.CIRCLE;
            this.setAnchorAboveTarget();
        }

        /**
         * When the goal stops, the anchor is raised to between 10 and 29 blocks above the position
         * that func_205770_a returns for the MOTION_BLOCKING heightmap in the anchor's column.
         */
        public void func_75251_c() {
            UltimateLifeformPhantomEntity.this.anchorPoint = UltimateLifeformPhantomEntity.this.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING, UltimateLifeformPhantomEntity.this.anchorPoint).func_177981_b(10 + UltimateLifeformPhantomEntity.this.field_70146_Z.nextInt(20));
        }

        public void func_75246_d() {
            // The countdown moves only in CIRCLE, so time spent diving does not count toward the
            // next dive.
            if (UltimateLifeformPhantomEntity.this.attackPhase == AttackPhase.CIRCLE) {
                --this.nextSweepTick;
                if (this.nextSweepTick <= 0) {
                    UltimateLifeformPhantomEntity.this.attackPhase = AttackPhase.SWOOP;
                    this.setAnchorAboveTarget();
                    // The next gap is (8 + 0..3) times 20, so between 160 and 220 counted calls.
                    this.nextSweepTick = (8 + UltimateLifeformPhantomEntity.this.field_70146_Z.nextInt(4)) * 20;
                    UltimateLifeformPhantomEntity.this.func_184185_a(SoundEvents.field_203260_fx, 10.0F, 0.95F + UltimateLifeformPhantomEntity.this.field_70146_Z.nextFloat() * 0.1F);
                }
            }

        }

        /**
         * Places the anchor 20 to 39 blocks above the target, but never lower than func_181545_F()
         * + 1.
         */
        public void setAnchorAboveTarget() {
            if (UltimateLifeformPhantomEntity.this.func_70638_az() != null) {
                UltimateLifeformPhantomEntity.this.anchorPoint = UltimateLifeformPhantomEntity.this.func_70638_az().func_233580_cy_().func_177981_b(20 + UltimateLifeformPhantomEntity.this.field_70146_Z.nextInt(20));
                if (UltimateLifeformPhantomEntity.this.anchorPoint.func_177956_o() < UltimateLifeformPhantomEntity.this.field_70170_p.func_181545_F()) {
                    UltimateLifeformPhantomEntity.this.anchorPoint = new BlockPos(UltimateLifeformPhantomEntity.this.anchorPoint.func_177958_n(), UltimateLifeformPhantomEntity.this.field_70170_p.func_181545_F() + 1, UltimateLifeformPhantomEntity.this.anchorPoint.func_177952_p());
                }
            }

        }
    }

    /**
     * Dives straight at the attack target during SWOOP and returns to CIRCLE on contact, a
     * collision or when field_70737_aN is positive.
     */
    class SweepAttackGoal extends MoveGoal {
        private SweepAttackGoal() {
        }

        public boolean func_75250_a() {
            return UltimateLifeformPhantomEntity.this.func_70638_az() != null
                    && UltimateLifeformPhantomEntity.this.attackPhase == AttackPhase.SWOOP;
        }

        /**
         * Stops the dive for a missing or dead target, a player in func_175149_v or func_184812_l_
         * state, or a phase other than SWOOP. On calls where field_70173_aa is a multiple of 20,
         * any cat within 16 blocks of the box also ends it and has func_213420_ej called.
         */
        public boolean func_75253_b() {
            LivingEntity target = UltimateLifeformPhantomEntity.this.func_70638_az();
            if (target == null) {
                return false;
            } else if (!target.func_70089_S()) {
                return false;
            } else {
                if (target instanceof PlayerEntity) {
                    PlayerEntity player = (PlayerEntity)target;
                    if (target.func_175149_v() || player.func_184812_l_()) {
                        return false;
                    }
                }

                if (!this.func_75250_a()) {
                    return false;
                } else {
                    if (UltimateLifeformPhantomEntity.this.field_70173_aa % 20 == 0) {
                        List<CatEntity> cats = UltimateLifeformPhantomEntity.this.field_70170_p.func_175647_a(CatEntity.class, UltimateLifeformPhantomEntity.this.func_174813_aQ().func_186662_g(16.0D), EntityPredicates.field_94557_a);
                        if (!cats.isEmpty()) {
                            for(CatEntity cat : cats) {
                                cat.func_213420_ej();
                            }

                            return false;
                        }
                    }

                    return true;
                }
            }
        }

        /**
         * Clearing the target here lets func_70071_h_ run its owner-distance removal check in
         * return-home mode on the next call.
         */
        public void func_75251_c() {
            UltimateLifeformPhantomEntity.this.func_70624_b(null);
            UltimateLifeformPhantomEntity.this.attackPhase = AttackPhase.CIRCLE;
        }


        public void func_75246_d() {
            LivingEntity target = UltimateLifeformPhantomEntity.this.func_70638_az();
            // This runs only while the target is set and SWOOP holds; it aims at the target's x
            // and z and at func_226283_e_(0.5) for height.
            UltimateLifeformPhantomEntity.this.moveTargetPoint = new Vector3d(target.func_226277_ct_(), target.func_226283_e_(0.5D), target.func_226281_cx_());
            // Contact means the box grown by 0.2 overlaps the target's box. The owner is touched
            // but not hit, and switching to CIRCLE makes the goal stop on its next check.
            if (UltimateLifeformPhantomEntity.this.func_174813_aQ().func_186662_g(0.2F).func_72326_a(target.func_174813_aQ())) {
                if (!UltimateLifeformPhantomEntity.this.isEntityOwner(target)) UltimateLifeformPhantomEntity.this.func_70652_k(target);
                UltimateLifeformPhantomEntity.this.attackPhase = AttackPhase.CIRCLE;
                if (!UltimateLifeformPhantomEntity.this.func_174814_R()) {
                    UltimateLifeformPhantomEntity.this.field_70170_p.func_217379_c(1039, UltimateLifeformPhantomEntity.this.func_233580_cy_(), 0);
                }
            } else if (UltimateLifeformPhantomEntity.this.field_70123_F || UltimateLifeformPhantomEntity.this.field_70737_aN > 0) {
                UltimateLifeformPhantomEntity.this.attackPhase = AttackPhase.CIRCLE;
            }

        }
    }
}
