/*
 * Runs a forward blade dash for the ULTIMATE_LIFEFORM power, gated like the barrage on the LIGHT
 * previous mode and free hands. Holding shows the blades and a windup animation. Performing
 * launches the user along a clamped direction and, on the server, starts an Instance as the
 * player's continuous action. Each Instance tick scans a slash box in front of the user and
 * damages and knocks aside each living entity at most once. On tick 15 it hides the blades and
 * stops, and while it runs it answers every incoming damage query with true.
 */
package com.mideza.rotp_ul.action.pillarman;

import com.github.standobyte.jojo.action.ActionConditionResult;
import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.action.player.ContinuousActionInstance;
import com.github.standobyte.jojo.action.player.IPlayerAction;
import com.github.standobyte.jojo.capability.entity.PlayerUtilCap;
import com.github.standobyte.jojo.client.ClientUtil;
import com.github.standobyte.jojo.client.playeranim.anim.ModPlayerAnimations;
import com.github.standobyte.jojo.client.playeranim.anim.interfaces.WindupAttackAnim;
import com.github.standobyte.jojo.init.ModSounds;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.github.standobyte.jojo.power.impl.nonstand.type.pillarman.PillarmanData;
import com.github.standobyte.jojo.power.impl.nonstand.type.pillarman.PillarmanUtil;
import com.github.standobyte.jojo.util.general.MathUtil;
import com.github.standobyte.jojo.util.mc.MCUtil;
import com.github.standobyte.jojo.util.mc.damage.DamageUtil;
import com.mideza.rotp_ul.action.UltimateLifeformAction;
import com.mideza.rotp_ul.init.AddonPowers;
import com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform.UltimateLifeformData;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Items;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

import top.theillusivec4.caelus.api.CaelusApi;

public class UltimateLifeformBladeDash extends UltimateLifeformAction implements
        IPlayerAction<UltimateLifeformBladeDash.Instance, INonStandPower> {

    public UltimateLifeformBladeDash(UltimateLifeformAction.Builder builder) {
        // setDamage(10F) is applied here, after anything the caller put on the builder.
        super(builder.setDamage(10F));
    }
    
    @Override
    public boolean isUnlocked(INonStandPower power) {
        UltimateLifeformData ulfdata = power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).get();
        return (ulfdata.getPreviousMode() == PillarmanData.Mode.LIGHT);
    }
    
    @Override
    protected ActionConditionResult checkHeldItems(LivingEntity user, INonStandPower power) {
        // Same free-hands and elytra rule as the barrage.
        if (MCUtil.isHandFree(user, Hand.MAIN_HAND) && MCUtil.isHandFree(user, Hand.OFF_HAND)
                && (user.func_110148_a(CaelusApi.ELYTRA_FLIGHT.get()).func_111125_b() != 1
                || user.func_184582_a(EquipmentSlotType.CHEST).func_77973_b() == Items.field_185160_cR.getItem())) {
            return ActionConditionResult.POSITIVE;
        }
        return conditionMessage("hands");
    }
    
    @Override
    public void startedHolding(World world, LivingEntity user, INonStandPower power, ActionTarget target, boolean requirementsFulfilled) {
        // Visibility is set only on the server here; the Instance sets it on the client at tick 1.
        if (requirementsFulfilled && !world.func_201670_d()) {
            UltimateLifeformData ulfdata = power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).get();
            ulfdata.setBladesVisible(true);
        }
    }
    
    @Override
    public boolean holdOnly(INonStandPower power) {
        return false;
    }

    /**
     * Integer.MAX_VALUE leaves the hold with no practical length limit.
     */
    @Override
    public int getHoldDurationMax(INonStandPower power) {
        return Integer.MAX_VALUE;
    }

    public boolean clHeldStartAnim(PlayerEntity user) {
        // Returns whatever starting the windup animation reports.
        return getPlayerAnim().setWindupAnim(user);
    }

    @Override
    protected void perform(World world, LivingEntity user, INonStandPower power, ActionTarget target) {
        // Only the server registers the continuous action, while the leap below runs on whichever
        // side calls perform.
        if (!user.field_70170_p.func_201670_d()) {
            setPlayerAction(user, power);
        }
        
        // The direction comes from the user's rotation, with the first angle clamped to -45..-18
        // degrees, and is scaled by 1 + attribute * 20; the vertical part is then cut to 5%.
        // Example: an attribute of 0.1 gives a scale of 3, so at -18 degrees the horizontal length
        // is about 3 * cos 18 = 2.85 and the vertical part of about 0.93 becomes 0.046.
        Vector3d leap = Vector3d.func_189986_a(MathHelper.func_76131_a(user.field_70125_A, -45, -18), user.field_70177_z)
                .func_186678_a(1 + user.func_233637_b_(Attributes.field_233821_d_) * 20);
        user.func_213293_j(leap.field_72450_a, leap.field_72448_b * 0.05F, leap.field_72449_c);
    }

    @Override
    public Instance createContinuousActionInstance(LivingEntity user, PlayerUtilCap userCap, INonStandPower power) {
        // The client starts the attack animation as the instance is built, and the energy cost is
        // computed for an empty target.
        if (user.field_70170_p.func_201670_d() && user instanceof PlayerEntity) {
            getPlayerAnim().setAttackAnim((PlayerEntity) user);
        }

        return new Instance(user, userCap, power, this, getEnergyCost(power, ActionTarget.EMPTY));
    }

    @Override
    public void stoppedHolding(World world, LivingEntity user, INonStandPower power, int ticksHeld, boolean willFire) {
        // On release without firing, the server hides the blades and the client stops the windup.
        // When firing, the Instance handles both instead.
        if (!willFire) {
            if (!world.func_201670_d()) {
                UltimateLifeformData ulfdata = power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).get();
                ulfdata.setBladesVisible(false);
            }
            else if (user instanceof PlayerEntity) {
                getPlayerAnim().stopAnim((PlayerEntity) user);
            }
        }
    }

    protected WindupAttackAnim getPlayerAnim() {
        return ModPlayerAnimations.bladeDash;
    }

    public static class Instance extends ContinuousActionInstance<UltimateLifeformBladeDash, INonStandPower> {

        /**
         * UUIDs already hit during this dash, so each entity takes damage at most once even though
         * the box is scanned every tick.
         */
        private Set<UUID> damagedEntities = new HashSet<>();
        /**
         * Field initializers run after super(...), so playerPower is read only once the parent
         * constructor has finished.
         */
        UltimateLifeformData ulfdata = playerPower.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).get();

        public Instance(LivingEntity user, PlayerUtilCap userCap, INonStandPower playerPower, UltimateLifeformBladeDash action, float spentEnergy) {
            super(user, userCap, playerPower, action);
        }

        /**
         * Answers true for every source and amount.
         */
        public boolean cancelIncomingDamage(DamageSource dmgSource, float dmgAmount) {
            return true;
        }

        public void playerTick() {
            List<LivingEntity> targets = user.field_70170_p.func_175647_a(LivingEntity.class, 
                    slashHitbox(user), 
                    entity -> {
                        return !entity.func_70028_i(user) && user.func_213336_c(entity);
                    });

            for (LivingEntity target : targets) {
                if (damagedEntities.add(target.func_110124_au())) {
                    // Knockback and sparks follow only when the damage call reports success; a
                    // failed hit still stays in the set and is not retried.
                    if (UltimateLifeformBladeDash.dealPhysicalDamage(user.field_70170_p, user, target, action.getDamage())) {
                        Vector3d vecToTarget = target.func_213303_ch().func_178788_d(user.func_213303_ch()); 
                        // left is true when the wrapped difference between the user's rotation and
                        // the yaw toward the target is negative. The push is then offset by
                        // +60..90 degrees, otherwise by -60..90, from -atan2(x, z) in degrees.
                        // Example: a target dead ahead gives a difference of 0, so not left, and
                        // it is shoved 60 to 90 degrees to one side with strength 0.75.
                        boolean left = MathHelper.func_76142_g(user.field_70761_aq
                                - MathUtil.yRotDegFromVec(vecToTarget)) < 0;
                        float knockbackYRot = (60 + user.func_70681_au().nextFloat() * 30) * (left ? 1 : -1);
                        knockbackYRot += (float) -MathHelper.func_181159_b(vecToTarget.field_72450_a, vecToTarget.field_72449_c) * (180F / (float) Math.PI);
                        DamageUtil.knockback(target, 0.75F, knockbackYRot);
                        PillarmanUtil.sparkEffect(target, 60);
                    }
                }
            }
            
            // The dash lasts 15 ticks. Tick 1 plays the swing sound for the client player, swings
            // the main hand and shows the blades on the client. Tick 15 hides them on the side
            // running it and ends the action.
            switch (getTick()) {
            case 1:
                if (user.field_70170_p.func_201670_d()) {
                    user.field_70170_p.func_184148_a(ClientUtil.getClientPlayer(), user.func_226277_ct_(), user.func_226280_cw_(), 
                            user.func_226281_cx_(), ModSounds.HAMON_SYO_SWING.get(), user.func_184176_by(), 1.0F, 1.0F);
                    user.func_226292_a_(Hand.MAIN_HAND, true);
                    
                    ulfdata.setBladesVisible(true);
                }
                break;
            case 15:
                ulfdata.setBladesVisible(false);
                stopAction();
                break;
            default:
                break;
            }
        }

        public float getWalkSpeed() {
            return getAction().getHeldWalkSpeed();
        }

        @Override
        public void onStop() {
            // Here only the client stops the animation and hides the blades.
            super.onStop();
            if (user.field_70170_p.func_201670_d() && user instanceof PlayerEntity) {
                getAction().getPlayerAnim().stopAnim((PlayerEntity) user);
                
                UltimateLifeformData ulfdata = playerPower.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).get();
                ulfdata.setBladesVisible(false);
            }
        }
    }

    private static boolean dealPhysicalDamage(World world, LivingEntity user, Entity target, float damage) {
        // Uses a "player" or "mob" damage type depending on the user, with 15 armor piercing from
        // DamageUtil. The cast requires a LivingEntity target, which playerTick always passes.
        return target.func_70097_a(new EntityDamageSource(
                        user instanceof PlayerEntity ? "player" : "mob", user), 
                        DamageUtil.addArmorPiercing(damage, 15f, (LivingEntity) target));
    }
    
    public static AxisAlignedBB slashHitbox(LivingEntity user) {
        // The angle is negated and turned into radians, giving a flat facing vector (sin, 0, cos)
        // of length 1.
        float xzAngle = -user.field_70177_z * 0.017453292F;
        Vector3d lookVec = new Vector3d(Math.sin(xzAngle), 0, Math.cos(xzAngle));
        // The box centre sits 0.75 widths ahead of the user. It spreads 1.5 widths each way
        // horizontally and 0.125 vertically, then grows upward by half the height. For a user 0.6
        // wide and 1.8 tall, the centre is 0.45 ahead and the box reaches 0.9 each way, from 0.125
        // below the feet to 1.025 above.
        Vector3d hitboxXZCenter = user.func_213303_ch().func_178787_e(lookVec.func_186678_a(user.func_213311_cf() * 0.75F));

        return new AxisAlignedBB(hitboxXZCenter, hitboxXZCenter)
                .func_72314_b(user.func_213311_cf() * 1.5F, 0.125d, user.func_213311_cf() * 1.5F)
                .func_72321_a(0, user.func_213302_cg() / 2F, 0);
    }  
}
