/*
 * A held punching barrage that breaks blocks and hits entities every tick while the player's hands
 * are empty. `replaceAction` first redirects to a blade or Hamon barrage depending on the user's
 * Ultimate Lifeform data. `checkHeldItems` gates the hold. `holdTick` then acts on the current
 * target: blocks are broken on the server if their effective dig time is small enough, and
 * entities are attacked. Client-only hooks turn the player barrage animation on in
 * `startedHolding` and off in `stoppedHolding`. They also alternate arm swings every other tick.
 */
package com.mideza.rotp_ul.action.ultimate_lifeform;

import com.github.standobyte.jojo.action.Action;
import com.github.standobyte.jojo.action.ActionConditionResult;
import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.client.playeranim.anim.ModPlayerAnimations;
import com.github.standobyte.jojo.init.ModSounds;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.github.standobyte.jojo.power.impl.nonstand.type.pillarman.PillarmanData;
import com.github.standobyte.jojo.util.mc.MCUtil;
import com.github.standobyte.jojo.util.mod.JojoModUtil;
import com.mideza.rotp_ul.action.UltimateLifeformAction;
import com.mideza.rotp_ul.init.AddonPowers;
import com.mideza.rotp_ul.init.InitSounds;
import com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform.UltimateLifeformActions;
import com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform.UltimateLifeformData;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Items;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.fml.ModList;

import top.theillusivec4.caelus.api.CaelusApi;

public class UltimateLifeformBarrage extends UltimateLifeformAction {
    public float damage;
    
    public UltimateLifeformBarrage(Builder builder) {
        super(builder.setDamage(3F));
        
    }
    
    @Override
    @Nullable
    public Action<INonStandPower> replaceAction(INonStandPower power, ActionTarget target) {
    		// Expects the power to carry Ultimate Lifeform data. The two checks below are ordered,
    		// so a previous mode of LIGHT wins even when a Hamon charge is present.
    		UltimateLifeformData ulfdata = power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).get();
    		if (ulfdata
    			    .getPreviousMode() == PillarmanData.Mode.LIGHT) {
            // Otherwise, any positive Hamon charge selects the Hamon barrage; with neither, this
            // action stays in use.
            return UltimateLifeformActions.BLADE_BARRAGE.get();
    		
        } else if (ulfdata.getHamonCharge() > 0) {
            return UltimateLifeformActions.HAMON_BARRAGE.get();
        }
        return this;
    }
    
    @Override
    protected ActionConditionResult checkHeldItems(LivingEntity user, INonStandPower power) {
        // Both hands must be free; an item in either hand fails with the "hands" message. The
        // elytra test below also reports "hands" when it fails.
        if (!MCUtil.isHandFree(user, Hand.MAIN_HAND) || !MCUtil.isHandFree(user, Hand.OFF_HAND)) {
            return conditionMessage("hands");
        }
        // Needs elytra flight to be unavailable, or an elytra in the chest slot
        return (user.func_110148_a(CaelusApi.ELYTRA_FLIGHT.get()).func_111125_b() != 1 || user.func_184582_a(EquipmentSlotType.CHEST).func_77973_b() == Items.field_185160_cR.getItem()) ? ActionConditionResult.POSITIVE : conditionMessage("hands");
    }

    @Override
    public void startedHolding(World world, LivingEntity user, INonStandPower power, ActionTarget target, boolean requirementsFulfilled) {
        if (world.func_201670_d()) {
            if (requirementsFulfilled) {
                // The animation is toggled only when the playeranimator mod is loaded, and only
                // for players.
                if (user instanceof PlayerEntity && ModList.get().isLoaded("playeranimator")) {
                    PlayerEntity player = (PlayerEntity) user;
                    ModPlayerAnimations.playerBarrageAnim.setAnimEnabled(player, true);
                }
            }
        }
    }
    
    @Override
    protected void holdTick(World world, LivingEntity user, INonStandPower power, int ticksHeld, ActionTarget target, boolean requirementsFulfilled) {
        if (requirementsFulfilled) 
        {
        		// The swing sound is played locally on the client every tick of the hold.
        		if (world.func_201670_d()) {
                world.func_184134_a(user.func_226277_ct_(), user.func_226278_cu_(), user.func_226281_cx_(), ModSounds.STAND_PUNCH_BARRAGE_SWING.get(), 
                        SoundCategory.MASTER, 1, 1, true);
            }
        		// Block and entity targets are handled separately; any other target type does
        		// nothing.
        		switch (target.getType()) 
        		{
        		case BLOCK:
        			BlockPos pos = target.getBlockPos();
        			// Breaking is done only on the server, only where the user may destroy the
        			// block, and only when the position is not air.
        			if(!world.func_201670_d() && JojoModUtil.canEntityDestroy((ServerWorld) world, pos, world.func_180495_p(pos), user) && !world.func_175623_d(pos)) {
        				BlockState blockState = world.func_180495_p(pos);
                    // Starts from the block's hardness. A negative value makes the range check
                    // below reject the block.
                    float digDuration = blockState.func_185887_b(world, pos);
                    boolean dropItem = true;
                    if (user instanceof PlayerEntity) {
	                    PlayerEntity player = (PlayerEntity) user;
	                    // Players divide by their dig speed for this block, so tools and effects
	                    // shorten the effective time.
	                    digDuration /= player.getDigSpeed(blockState, pos);
	                    
	                    // In creative mode the block always qualifies, but it drops no items.
	                    if (player.field_71075_bZ.field_75098_d) {
	                        digDuration = 0;
	                        dropItem = false;
	                    }
	                    else {
	                        if (!ForgeHooks.canHarvestBlock(blockState, player, world, pos)) {
	                            // Blocks the player can't harvest take 100/30 (about 3.33) times
	                            // longer. For example, 1.5 becomes 5.0.
	                            digDuration *= 100F / 30F;
	                        }
	                    }
                    }
                    
                    // The limit grows with the square root of attack damage. With attack damage 4,
                    // the limit is 2.5 × 2 = 5, so a dig time of 1.5 breaks and 5.01 does not.
                    if (digDuration >= 0 && digDuration <= 2.5 * Math.sqrt(user.func_233637_b_(Attributes.field_233823_f_))) {
	                    // Plays the block's break sound at a lowered pitch, plus the punch sound
	                    // at the user.
	                    world.func_175655_b(pos, dropItem);
	                    SoundType soundType = blockState.getSoundType(world, pos, user);
	                    world.func_184133_a(null, pos, soundType.func_185846_f(), SoundCategory.BLOCKS, 
	                            (soundType.func_185843_a() + 1.0F) / 8.0F, soundType.func_185847_b() * 0.5F);
	                    world.func_184148_a(null, user.func_226277_ct_(), user.func_226278_cu_(), user.func_226281_cx_(), InitSounds.ULTIMATE_LIFEFORM_PUNCH.get(), 
		                        SoundCategory.MASTER, 1, 1);
                    }
        			}
        			break;
        		case ENTITY:
        			Entity targetEntity = target.getEntity();
        			if (user instanceof PlayerEntity) {
	                // The player attack runs on both sides. The target's invulnerability ticks are
	                // saved and restored so the attack does not reset them, letting later barrage
	                // hits land.
	                int invulTicks = targetEntity.field_70172_ad;
	                ((PlayerEntity) user).func_71059_n(targetEntity);
	                targetEntity.field_70172_ad = invulTicks;
        			}
        				
        			// Extra damage is applied only on the server, and only when a player hits a
        			// living target. The amount is the damage set by the builder (3).
        			if(!world.func_201670_d()) {
        				if(targetEntity instanceof LivingEntity && user instanceof PlayerEntity) {
        					targetEntity.func_70097_a(DamageSource.func_76365_a((PlayerEntity) user),getDamage());
        				}
        			}
        			break;
        		default:
        			break;
        		}
        		
        }
    }
    
    public boolean isHeldSentToTracking() {
        return true;
    }
    
    @Override
    public void onHoldTickClientEffect(LivingEntity user, INonStandPower power, int ticksHeld, boolean requirementsFulfilled, boolean stateRefreshed) {
        // Swings every second tick, alternating hands: ticks 0, 4 and 8 use the main hand, and
        // ticks 2, 6 and 10 use the off hand.
        if (ticksHeld % 2 == 0) {
            user.field_82175_bq = false;
            // Clearing the swinging flag first makes each call start a new swing instead of
            // continuing the previous one.
            user.func_184609_a(ticksHeld % 4 == 0 ? Hand.MAIN_HAND : Hand.OFF_HAND);
        }
    }
    
    @Override
    public void stoppedHolding(World world, LivingEntity user, INonStandPower power, int ticksHeld, boolean willFire) {
        // The parent's stop logic runs first; then, on the client, the barrage animation is
        // disabled.
        super.stoppedHolding(world, user, power, ticksHeld, willFire);
        if (world.func_201670_d()) {
            if (user instanceof PlayerEntity && ModList.get().isLoaded("playeranimator")) {
                ModPlayerAnimations.playerBarrageAnim.setAnimEnabled((PlayerEntity) user, false);
            }
        }
    }

}
