/*
 * Ultimate-lifeform melee punch whose builder damage is set to 8. While the stored hamon charge
 * reaches the hamon overdrive's cost, replaceAction returns that action instead. The punch needs
 * both hands free and passes the elytra-flight check. On the server, perform hands off to the
 * static punchPerform, which the horn attack also calls: it plays a sound at the target, hurts it
 * through invulnerability ticks and, only if the hit lands, knocks it away from the user.
 */
package com.mideza.rotp_ul.action.pillarman;

import com.github.standobyte.jojo.action.Action;
import com.github.standobyte.jojo.action.ActionConditionResult;
import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.init.ModSounds;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.github.standobyte.jojo.util.mc.MCUtil;
import com.github.standobyte.jojo.util.mc.damage.DamageUtil;
import com.mideza.rotp_ul.action.UltimateLifeformAction;
import com.mideza.rotp_ul.init.AddonPowers;
import com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform.UltimateLifeformActions;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Items;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

import top.theillusivec4.caelus.api.CaelusApi;

public class UltimateLifeformHeavyPunch extends UltimateLifeformAction {

    public UltimateLifeformHeavyPunch(UltimateLifeformAction.Builder builder) {
        super(builder.setDamage(8F));
    }

    /**
     * A power with no ultimate-lifeform data keeps the plain punch.
     */
    @Override
    public Action<INonStandPower> replaceAction(INonStandPower power, ActionTarget target) {
        // While enough hamon charge for the hamon overdrive is stored the punch becomes it.
        return power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).map(data -> data.getHamonCharge() >= UltimateLifeformActions.HAMON_OVERDRIVE.get().getHamonCost()).orElse(false)
                ? UltimateLifeformActions.HAMON_OVERDRIVE.get() : this;
    }

    @Override
    protected ActionConditionResult checkHeldItems(LivingEntity user, INonStandPower power) {
        // When the Caelus elytra-flight attribute has a base value of exactly 1, the punch is
        // allowed only while an elytra is in the chest slot; any other base value skips that
        // check.
        if (MCUtil.isHandFree(user, Hand.MAIN_HAND) && MCUtil.isHandFree(user, Hand.OFF_HAND)
                && (user.func_110148_a(CaelusApi.ELYTRA_FLIGHT.get()).func_111125_b() != 1
                        || user.func_184582_a(EquipmentSlotType.CHEST).func_77973_b() == Items.field_185160_cR.getItem())) {
            return ActionConditionResult.POSITIVE;
        }
        // The small sandstorm uses the same "hands" failure key.
        return conditionMessage("hands");
    }

    @Override
    protected void perform(World world, LivingEntity user, INonStandPower power, ActionTarget target) {
        if (!world.func_201670_d()) {
            // This uses volume and pitch 1 and the builder damage; the horn attack passes pitch
            // 1.25 and its own constant.
            punchPerform(world, user, power, target, ModSounds.PILLAR_MAN_PUNCH.get(), 1.0F, 1.0F, getDamage());
        }
    }

    /**
     * Hurts a living entity target by damage, plays the sound at it and knocks it back from the user.
     */
    public static void punchPerform(World world, LivingEntity user, INonStandPower power, ActionTarget target,
            SoundEvent sound, float volume, float pitch, float damage) {
        // A missing or non-living target makes the whole call do nothing, because instanceof is
        // false for null.
        Entity entity = target.getEntity();
        if (entity instanceof LivingEntity) {
            LivingEntity targetEntity = (LivingEntity) entity;
            // The sound plays at the target's eye height in the target's sound category, and no
            // player is excluded.
            world.func_184148_a(null, targetEntity.func_226277_ct_(), targetEntity.func_226280_cw_(), targetEntity.func_226281_cx_(),
                    sound, targetEntity.func_184176_by(), volume, pitch);
            // Knockback follows only a hit that hurtThroughInvulTicks reports as landed.
            if (DamageUtil.hurtThroughInvulTicks(targetEntity, new EntityDamageSource(user instanceof PlayerEntity ? "player" : "mob", user), damage)) {
                // The direction arguments are the user's x and z minus the target's, which pushes
                // the target away from the user with strength 1.5.
                targetEntity.func_233627_a_(1.5F, user.func_226277_ct_() - targetEntity.func_226277_ct_(), user.func_226281_cx_() - targetEntity.func_226281_cx_());
            }
        }
    }
}
