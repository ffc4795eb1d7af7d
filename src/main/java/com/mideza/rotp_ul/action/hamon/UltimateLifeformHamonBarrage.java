/*
 * Runs a barrage that draws on hamon charge. On each held tick where the requirements are met, it
 * drains 20 charge and plays swing and spark sounds on the client. It then acts on the current
 * target. A block is broken when its effective dig effort fits under a limit derived from the
 * user's attack damage. An entity takes a melee swing plus hamon damage, and every fifth counted
 * entity tick stacks an ultimate hamon burn. Hits are tallied in a per-action map keyed by user.
 */
package com.mideza.rotp_ul.action.hamon;

import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.action.config.ActionConfigField;
import com.github.standobyte.jojo.init.ModSounds;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.github.standobyte.jojo.util.mc.damage.DamageUtil;
import com.github.standobyte.jojo.util.mod.JojoModUtil;
import com.mideza.rotp_ul.action.UltimateLifeformAction;
import com.mideza.rotp_ul.action.ultimate_lifeform.UltimateLifeformBarrage;
import com.mideza.rotp_ul.client.particles.CustomParticles;
import com.mideza.rotp_ul.init.AddonPowers;
import com.mideza.rotp_ul.init.InitSounds;
import com.mideza.rotp_ul.util.CustomDamageSources;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.ForgeHooks;

public class UltimateLifeformHamonBarrage extends UltimateLifeformBarrage {
    @ActionConfigField
    public static float damage;
    /**
     * Counted per user (each side's entity apart), so hits from different users do not add up.
     */
    private final Map<LivingEntity, Integer> hurtCount = Collections.synchronizedMap(new WeakHashMap<>());

    public UltimateLifeformHamonBarrage(UltimateLifeformAction.Builder builder) {
        // Base damage is 3 and no hamonCost is set, so the base class never refuses this action
        // for low charge.
        super(builder.setDamage(3F));
    }

    @Override
    protected void holdTick(World world, LivingEntity user, INonStandPower power, int ticksHeld, ActionTarget target, boolean requirementsFulfilled) {
        if(requirementsFulfilled) {

            power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).ifPresent(ultimateLifeformData -> {
                // 20 charge is drained on every qualifying tick, on whichever side runs holdTick.
                ultimateLifeformData.consumeHamonCharge(20);
            });

            if (world.func_201670_d()) {
                // The swing sound plays on every other tick, chosen by the parity of the user's
                // tick count. The spark sound below plays every tick.
                if (user.field_70173_aa % 2 == 0) {
                    world.func_184134_a(user.func_226277_ct_(), user.func_226278_cu_(), user.func_226281_cx_(), ModSounds.STAND_PUNCH_BARRAGE_SWING.get(), SoundCategory.MASTER, 1.0f, 1.0f, true);
                }
                world.func_184134_a(user.func_226277_ct_(), user.func_226278_cu_(), user.func_226281_cx_(), ModSounds.HAMON_SPARK.get(), SoundCategory.MASTER, 1.0f, 1.0f, false);
            }

            switch (target.getType()) {
                case BLOCK: {
                    BlockPos pos = target.getBlockPos();
                    // Block breaking is server only. It also requires that the user may destroy
                    // the block and that the position is not empty.
                    if (!world.func_201670_d() && JojoModUtil.canEntityDestroy((ServerWorld)world, pos, world.func_180495_p(pos), user) && !world.func_175623_d(pos)) {
                        BlockState blockState = world.func_180495_p(pos);
                        // Starts from the block's hardness. For players this is then scaled by dig
                        // speed, set to zero in creative (with no drops), or multiplied by 10/3
                        // when the block cannot be harvested.
                        float digDuration = blockState.func_185887_b(world, pos);
                        boolean dropItem = true;
                        if (user instanceof PlayerEntity) {
                            PlayerEntity player = (PlayerEntity) user;

                            digDuration /= player.getDigSpeed(blockState, pos);
                            if (player.field_71075_bZ.field_75098_d) {
                                digDuration = 0;
                                dropItem = false;
                            } else {
                                if (!ForgeHooks.canHarvestBlock(blockState, player, world, pos)) {
                                    digDuration *= 10f / 3f;
                                }
                            }
                        }
                        // The limit is 2.5 times the square root of attack damage. For example,
                        // with attack damage 4 the limit is 5, so stone (hardness 1.5, dig speed
                        // 1, harvestable) breaks. A negative hardness is excluded by the first
                        // check.
                        if (digDuration >= 0 && digDuration <= 2.5 * Math.sqrt(user.func_233637_b_(Attributes.field_233823_f_))) {
                            world.func_175655_b(pos, dropItem);
                            SoundType soundType = blockState.getSoundType(world, pos, user);
                            // Volume is (sound volume + 1) / 8 and pitch is half the sound's
                            // pitch, both from the block's own sound type.
                            world.func_184133_a(null, pos, soundType.func_185846_f(), SoundCategory.BLOCKS, (soundType.func_185843_a() + 1.0F) / 8.0F, soundType.func_185847_b() * 0.5F);
                            world.func_184148_a(null, user.func_226277_ct_(), user.func_226278_cu_(), user.func_226281_cx_(), InitSounds.ULTIMATE_LIFEFORM_PUNCH.get(), SoundCategory.MASTER, 1.0f, 1.0f);
                        }
                    }
                }
                break;
                case ENTITY: {
                    // Counted before the type check, so non-living targets also advance the
                    // counter. A burn can therefore come before five real damage hits.
                    hurtCount.merge(user, 1, Integer::sum);
                    Entity targetEntity = target.getEntity();

                    // restore the target's invulnerability time so the melee hit doesn't block the hamon damage
                    if (user instanceof PlayerEntity){
                        // Only players make the melee swing; other users deal only the hamon
                        // damage below.
                        int invulTicks = targetEntity.field_70172_ad;
                        ((PlayerEntity) user).func_71059_n(targetEntity);
                        targetEntity.field_70172_ad = invulTicks;
                    }

                    if(world.func_201670_d()) {
                        // Client-side sparks appear at a random height within the target's
                        // bounding box, 8 at a time.
                        CustomParticles.createUltimateHamonSparkParticles(targetEntity, targetEntity.func_226282_d_(1.0), targetEntity.func_226283_e_(Math.random()), targetEntity.func_226287_g_(1.0), 8);
                    }

                    if (!world.func_201670_d() && targetEntity instanceof LivingEntity) {
                        LivingEntity livingTarget = (LivingEntity)targetEntity;
                        // Damage comes from getDamage(), the instance value set to 3 by the
                        // constructor.
                        livingTarget.func_70097_a(DamageUtil.HAMON, getDamage());

                        // The count is per user across all targets. For example, hitting one mob
                        // three times and another twice reaches 5, resets to 0 and burns the
                        // second mob.
                        if(hurtCount.get(user) >= 5){
                            hurtCount.put(user, 0);
                            CustomDamageSources.stackUltimateHamonBurn(livingTarget, 0);
                        }
                    }
                }
                break;
            }
        }
    }
}
