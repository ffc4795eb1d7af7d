/*
 * Performs a single hamon punch as a short continuous player action. perform() starts the action
 * on the server. The instance then runs a fixed schedule: a swing sound and off-hand swing on tick
 * 2, a punch at the current mouse target on tick 5, and a stop on tick 8. The punch needs both
 * hands free, deals ultimate hamon damage with knockback, spends energy, stacks a burn and then
 * makes a normal melee attack. The base class requires 750 hamon charge before the action can
 * start.
 */
package com.mideza.rotp_ul.action.hamon;

import com.github.standobyte.jojo.action.ActionConditionResult;
import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.action.config.ActionConfigField;
import com.github.standobyte.jojo.action.non_stand.HamonSunlightYellowOverdrive;
import com.github.standobyte.jojo.action.player.ContinuousActionInstance;
import com.github.standobyte.jojo.action.player.IPlayerAction;
import com.github.standobyte.jojo.capability.entity.PlayerUtilCap;
import com.github.standobyte.jojo.client.ClientUtil;
import com.github.standobyte.jojo.client.playeranim.anim.ModPlayerAnimations;
import com.github.standobyte.jojo.init.ModSounds;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.github.standobyte.jojo.util.mc.MCUtil;
import com.mideza.rotp_ul.action.UltimateLifeformAction;
import com.mideza.rotp_ul.util.CustomDamageSources;
import com.mideza.rotp_ul.util.KarsUtil;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

import top.theillusivec4.caelus.api.CaelusApi;

public class UltimateLifeformHamonBeat extends UltimateLifeformAction implements IPlayerAction<UltimateLifeformHamonBeat.Instance, INonStandPower> {
    @ActionConfigField
    public static float damage;

    public UltimateLifeformHamonBeat(Builder builder) {
        // Sets 12 damage and a 750 hamon cost, so checkConditions refuses while charge is below
        // 750. The punch below spends power energy through getEnergyCost and does not touch the
        // charge.
        super(builder.setDamage(12F).hamonCost(750));
    }


    
    @Override
    protected ActionConditionResult checkHeldItems(LivingEntity user, INonStandPower power) {
        // Both hands must be empty. In addition, either the Caelus elytra-flight attribute's base
        // value must differ from 1.0, or the chest slot must hold the item Items.field_185160_cR.
        if (MCUtil.isHandFree(user, Hand.MAIN_HAND) && MCUtil.isHandFree(user, Hand.OFF_HAND) &&
                (user.func_110148_a(CaelusApi.ELYTRA_FLIGHT.get()).func_111125_b() != 1.0 || user.func_184582_a(EquipmentSlotType.CHEST).func_77973_b() == Items.field_185160_cR.getItem())) {
            return ActionConditionResult.POSITIVE;
        }
        return conditionMessage("hands");
    }

    @Override
    protected void perform(World world, LivingEntity user, INonStandPower power, ActionTarget target) {
        if (!world.func_201670_d()) {
            // Only the server starts the player action; the instance then drives the timing.
            setPlayerAction(user, power);
        }
    }



    @Override
    public Instance createContinuousActionInstance(LivingEntity user, PlayerUtilCap userCap, INonStandPower power) {
        // The animation is enabled on the client when the instance is created, and onStop disables
        // it again.
        if (user.field_70170_p.func_201670_d() && user instanceof PlayerEntity) {
            ModPlayerAnimations.hamonBeat.setAnimEnabled((PlayerEntity) user, true);
        }
        return new Instance(user, userCap, power, this);
    }

    public static class Instance extends ContinuousActionInstance<UltimateLifeformHamonBeat, INonStandPower> {
        public float damage;

        public Instance(LivingEntity user, PlayerUtilCap userCap, INonStandPower power, UltimateLifeformHamonBeat action) {
            super(user, userCap, power, action);
            // Damage is copied once from the action when the instance is created.
            this.damage = action.getDamage();
        }

        @Override
        public void playerTick() {
            switch (getTick()) {
                case 2:
                    if (user.field_70170_p.func_201670_d()) {
                        user.field_70170_p.func_184148_a(ClientUtil.getClientPlayer(), user.func_226277_ct_(), user.func_226280_cw_(), user.func_226281_cx_(),
                                ModSounds.HAMON_SYO_SWING.get(), user.func_184176_by(), 1.0F, 1.5F);
                        user.func_226292_a_(Hand.OFF_HAND, true);
                    }
                    break;
                case 5:
                    if (!user.field_70170_p.func_201670_d()) {
                        // The target is read again at tick 5 from the current mouse target, not
                        // the one from perform time. Non-living targets get no punch.
                        ActionTarget target = playerPower.getMouseTarget();
                        if (target.getEntity() instanceof LivingEntity) {
                            punch((LivingEntity) target.getEntity());
                        }
                    }
                    break;
                case 8:
                    stopAction();
                    break;
            }
        }

        private void punch(LivingEntity target) {
            World world = user.field_70170_p;
            if (!world.func_201670_d()) {
                UltimateLifeformHamonBeat hamonAction = getAction();
                // Held items are checked again at impact. If a hand is filled by then, no hamon
                // damage or energy cost applies, but the melee attack below still runs.
                if (hamonAction.checkHeldItems(user, playerPower).isPositive()) {
                    // The cost is computed up front but consumed only when the hamon damage call
                    // reports success.
                    float cost = hamonAction.getEnergyCost(playerPower, new ActionTarget(target));

                    if (KarsUtil.dealUltimateHamonDamage(target, damage, user, null)) {
                        world.func_184148_a(null, target.func_226277_ct_(), target.func_226280_cw_(), target.func_226281_cx_(),
                                ModSounds.HAMON_SYO_PUNCH.get(), target.func_184176_by(), 1.0F, 1.5F);
                        // Knockback strength is 1.25, with the direction taken from the
                        // user-minus-target offset, which pushes the target away from the user.
                        target.func_233627_a_(1.25F, user.func_226277_ct_() - target.func_226277_ct_(), user.func_226281_cx_() - target.func_226281_cx_());
                        playerPower.consumeEnergy(cost);
                        CustomDamageSources.stackUltimateHamonBurn(target, 0);
                    }
                }
                // The ordinary melee attack always follows on the server, whether or not the hamon
                // hit landed.
                HamonSunlightYellowOverdrive.doMeleeAttack(user, target);
            }
            if (user instanceof PlayerEntity) {
                ((PlayerEntity) user).func_184821_cY();
            }
        }

        @Override
        public boolean updateTarget() {
            // Returning true keeps the instance's target updating while the action runs.
            return true;
        }

        @Override
        public float getWalkSpeed() {
            // Movement speed during the punch matches the action's held walk speed.
            return getAction().getHeldWalkSpeed();
        }

        @Override
        public void onStop() {
            super.onStop();
            // super.onStop() runs first, then the client turns the animation off.
            if (user.field_70170_p.func_201670_d() && user instanceof PlayerEntity) {
                ModPlayerAnimations.hamonBeat.setAnimEnabled((PlayerEntity) user, false);
            }
        }
    }
}
