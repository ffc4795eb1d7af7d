/*
 * Performs a light-mode blade slash, locked unless the ultimate lifeform data's previous mode is
 * LIGHT, and locked when there is no such data. perform shows the blades and, where
 * world.func_201670_d() is false, damages the living entities in
 * UltimateLifeformBladeDash.slashHitbox. A player then gets the Instance player action, which
 * stops once its tick reaches 6 and hides the blades in onStop. Any other user has them hidden at
 * once.
 */
package com.mideza.rotp_ul.action.pillarman;

import com.github.standobyte.jojo.action.ActionConditionResult;
import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.action.player.ContinuousActionInstance;
import com.github.standobyte.jojo.action.player.IPlayerAction;
import com.github.standobyte.jojo.capability.entity.PlayerUtilCap;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.github.standobyte.jojo.power.impl.nonstand.type.pillarman.PillarmanData;
import com.github.standobyte.jojo.power.impl.nonstand.type.pillarman.PillarmanUtil;
import com.github.standobyte.jojo.util.mc.MCUtil;
import com.github.standobyte.jojo.util.mc.damage.DamageUtil;
import com.mideza.rotp_ul.action.UltimateLifeformAction;
import com.mideza.rotp_ul.init.AddonPowers;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Items;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

import top.theillusivec4.caelus.api.CaelusApi;

/**
 * Light-mode slash. Shows the blades, hits every living entity in the blade dash hitbox once, and
 * hides the blades again when the short player action ends.
 */
public class UltimateLifeformBladeSlash extends UltimateLifeformAction implements IPlayerAction<UltimateLifeformBladeSlash.Instance, INonStandPower> {

    /**
     * 8 damage to each entity hit.
     */
    public UltimateLifeformBladeSlash(UltimateLifeformAction.Builder builder) {
        super(builder.setDamage(8F));
    }

    @Override
    public boolean isUnlocked(INonStandPower power) {
        return power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get())
                .map(data -> data.getPreviousMode() == PillarmanData.Mode.LIGHT).orElse(false);
    }

    @Override
    protected ActionConditionResult checkHeldItems(LivingEntity user, INonStandPower power) {
        // The free-hands and ELYTRA_FLIGHT or chest-item rule used by the hamon actions; refused
        // with "hands".
        if (MCUtil.isHandFree(user, Hand.MAIN_HAND) && MCUtil.isHandFree(user, Hand.OFF_HAND)
                && (user.func_110148_a(CaelusApi.ELYTRA_FLIGHT.get()).func_111125_b() != 1
                || user.func_184582_a(EquipmentSlotType.CHEST).func_77973_b() == Items.field_185160_cR.getItem())) {
            return ActionConditionResult.POSITIVE;
        }
        return conditionMessage("hands");
    }

    @Override
    protected void perform(World world, LivingEntity user, INonStandPower power, ActionTarget target) {
        // Set before the side check, so both sides show the blades; only the branch below hides
        // them again for non-players.
        power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).ifPresent(data -> data.setBladesVisible(true));
        if (!world.func_201670_d()) {
            for (LivingEntity entity : world.func_175647_a(LivingEntity.class, UltimateLifeformBladeDash.slashHitbox(user),
                    entity -> !entity.func_70028_i(user) && user.func_213336_c(entity))) {
                // Knockback of 0.75 along the user's field_70177_z and 30 sparks follow only when
                // the damage is dealt. The source is named "player" for a player user and "mob"
                // otherwise.
                if (DamageUtil.hurtThroughInvulTicks(entity, new EntityDamageSource(user instanceof PlayerEntity ? "player" : "mob", user), getDamage())) {
                    DamageUtil.knockback(entity, 0.75F, user.field_70177_z);
                    PillarmanUtil.sparkEffect(entity, 30);
                }
            }
            // Only players get the player action that hides the blades later.
            if (user instanceof PlayerEntity) {
                setPlayerAction(user, power);
            }
            else {
                power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).ifPresent(data -> data.setBladesVisible(false));
            }
        }
    }

    @Override
    public Instance createContinuousActionInstance(LivingEntity user, PlayerUtilCap userCap, INonStandPower power) {
        return new Instance(user, userCap, power, this);
    }

    public static class Instance extends ContinuousActionInstance<UltimateLifeformBladeSlash, INonStandPower> {

        public Instance(LivingEntity user, PlayerUtilCap userCap, INonStandPower playerPower, UltimateLifeformBladeSlash action) {
            super(user, userCap, playerPower, action);
        }

        @Override
        public void playerTick() {
            // The slash stays up only for ticks 0 to 5; at tick 6 it stops, and onStop hides the
            // blades.
            if (getTick() >= 6) {
                stopAction();
            }
        }

        @Override
        public float getWalkSpeed() {
            // Movement during those ticks uses the action's held walk speed.
            return getAction().getHeldWalkSpeed();
        }

        @Override
        public void onStop() {
            // The base stop runs before the blades are hidden.
            super.onStop();
            playerPower.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).ifPresent(data -> data.setBladesVisible(false));
        }
    }
}
