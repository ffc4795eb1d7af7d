/*
 * Implements a held, two-handed hamon punch for the Ultimate Lifeform power that runs as a short
 * timed continuous action. While the key is held, the client plays a charge sound; on perform, the
 * server starts a player action, and the Instance built for it steps through playerTick by tick
 * number. Swing effects play in the first ticks, a 5-block ray trace hits an entity or breaks
 * blocks at tick 5, and tick 8 stops the action. consumeEnergy drains a fixed hamon cost before
 * the hit; the hit then scales damage by whatever charge remains and empties it. The punch
 * animation is switched on when the Instance is created and off in onStop, both on the client.
 */
package com.mideza.rotp_ul.action.hamon;

import com.github.standobyte.jojo.action.ActionConditionResult;
import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.action.config.ActionConfigField;
import com.github.standobyte.jojo.action.player.ContinuousActionInstance;
import com.github.standobyte.jojo.action.player.IPlayerAction;
import com.github.standobyte.jojo.capability.entity.PlayerUtilCap;
import com.github.standobyte.jojo.client.ClientUtil;
import com.github.standobyte.jojo.client.particle.custom.CustomParticlesHelper;
import com.github.standobyte.jojo.client.playeranim.anim.ModPlayerAnimations;
import com.github.standobyte.jojo.client.sound.ClientTickingSoundsHelper;
import com.github.standobyte.jojo.client.sound.HamonSparksLoopSound;
import com.github.standobyte.jojo.init.ModParticles;
import com.github.standobyte.jojo.init.ModSounds;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.github.standobyte.jojo.util.mc.MCUtil;
import com.github.standobyte.jojo.util.mod.JojoModUtil;
import com.mideza.rotp_ul.action.UltimateLifeformAction;
import com.mideza.rotp_ul.action.pillarman.UltimateLifeformHeavyPunch;
import com.mideza.rotp_ul.client.particles.CustomParticles;
import com.mideza.rotp_ul.init.AddonPowers;
import com.mideza.rotp_ul.init.InitParticles;
import com.mideza.rotp_ul.init.InitSounds;
import com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform.UltimateLifeformData;
import com.mideza.rotp_ul.util.CustomDamageSources;

import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.ForgeHooks;

import top.theillusivec4.caelus.api.CaelusApi;

public class UltimateLifeformHamonUltimateOverdrive extends UltimateLifeformAction implements IPlayerAction<
UltimateLifeformHamonUltimateOverdrive.Instance, INonStandPower> {
    @ActionConfigField
    public static float damage;

    public UltimateLifeformHamonUltimateOverdrive(UltimateLifeformAction.Builder builder) {
        // Base damage is 100 and hamon cost is 2000. The cost is both what consumeEnergy drains
        // and what the hit divides the remaining charge by.
        super(builder.setDamage(100F).hamonCost(2000));
    }

    @Override
    public UltimateLifeformHamonUltimateOverdrive.Instance createContinuousActionInstance(LivingEntity user, PlayerUtilCap userCap,
            INonStandPower power) {
        // The animation is only toggled on the client; Instance.onStop turns it off again with the
        // same check.
        if (user.field_70170_p.func_201670_d() && user instanceof PlayerEntity) {
            ModPlayerAnimations.pillarManPunch.setAnimEnabled((PlayerEntity) user, true);
        }
        return new UltimateLifeformHamonUltimateOverdrive.Instance(user, userCap, power, this);
    }

    @Override
    protected ActionConditionResult checkHeldItems(LivingEntity user, INonStandPower power) {
        // Both hands must be empty. In addition, either the Caelus elytra flight attribute's base
        // value is not 1, or the chest slot holds Items.field_185160_cR. Failing either part gives
        // the "hands" message.
        return MCUtil.isHandFree(user, Hand.MAIN_HAND) && MCUtil.isHandFree(user, Hand.OFF_HAND) 
                && (user.func_110148_a(CaelusApi.ELYTRA_FLIGHT.get()).func_111125_b() != 1 ||
                    user.func_184582_a(EquipmentSlotType.CHEST).func_77973_b() == Items.field_185160_cR.getItem())
                ? ActionConditionResult.POSITIVE 
                : conditionMessage("hands");
    }

    @Override
    protected void perform(World world, LivingEntity user, INonStandPower power, ActionTarget target) {
        // Only the server calls setPlayerAction here; the client does nothing in perform.
        if (!world.func_201670_d()) {
            setPlayerAction(user, power);
        }
    }

    @Override
    public void startedHolding(World world, LivingEntity user, INonStandPower power, ActionTarget target, boolean requirementsFulfilled) {
        if (requirementsFulfilled) {
            if (world.func_201670_d()) {
                // The charge sound plays only on the client and only when requirements are met.
                // Its predicate keeps it going while this action is the held action, so releasing
                // or switching actions ends it.
                ClientTickingSoundsHelper.playStoppableEntitySound(user, InitSounds.KARS_OVERDRIVE_CHARGE.get(),
                        1.0F, 1.0F, false, (entity) ->{ 
                            return power.getHeldAction() == this;
                        });
            }           
        }
    }

    @Override
    protected void consumeEnergy(World world, LivingEntity user, INonStandPower power, ActionTarget target) {
        // Drains the full hamon cost (2000) from the Ultimate Lifeform charge before the base
        // energy handling runs; without that data only the base handling runs. Whatever charge is
        // left afterwards is what the tick-5 hit scales by.
        power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).ifPresent(data -> {
            data.consumeHamonCharge(this.getHamonCost());
        });
        super.consumeEnergy(world, user, power, target);
    }

    /**
     * Per-use state of the punch: playerTick chooses work by getTick(), so each step runs only on
     * its own tick number.
     */
    public static class Instance extends ContinuousActionInstance<UltimateLifeformHamonUltimateOverdrive, INonStandPower> {
        public float damage;
        public Instance(LivingEntity user, PlayerUtilCap userCap, INonStandPower playerPower, 
        UltimateLifeformHamonUltimateOverdrive action) {
            super(user, userCap, playerPower, action);
            // Damage is copied from the action when the instance is built, and that value is used
            // for the hit of this use.
            this.damage = action.getDamage();
        }

        public void playerTick() {
            switch (getTick()) {
                case 1:
                    if (user.field_70170_p.func_201670_d()) {
                        // The overdrive sound is played for the local client player only.
                        ClientTickingSoundsHelper.playEntitySound(ClientUtil.getClientPlayer(), InitSounds.KARS_OVERDRIVE.get(), 1.0F, 1.0F);
                    }
                case 3: 
                    if (user.field_70170_p.func_201670_d()) {
                        // The swing sound plays at the user's position with pitch 1.25, then the
                        // main-hand swing starts; both happen only on the client.
                        user.field_70170_p.func_184148_a(ClientUtil.getClientPlayer(), user.func_226277_ct_(), user.func_226280_cw_(), user.func_226281_cx_(), ModSounds.PILLAR_MAN_SWING.get(), user.func_184176_by(), 1.0F, 1.25F);
                        user.func_226292_a_(Hand.MAIN_HAND, true);
                    }
                    break;
                case 5:
                    // The ray trace reaches 5 blocks, and its predicate accepts every entity type.
                    ActionTarget target = ActionTarget.fromRayTraceResult(
                        JojoModUtil.rayTrace(user, 5D, (entity) -> {return true;}));
                    if (target.getType() == ActionTarget.TargetType.ENTITY) {
                        Entity entity = target.getEntity();
                        // Entities that are not living are ignored: they take no damage and get no
                        // effects.
                        if (entity instanceof LivingEntity) {
                            LivingEntity targetEntity = (LivingEntity) entity;
                            // Client half of the hit: the punch sound, a spark loop sound and 32
                            // spark particles at a random height on the target.
                            if (user.field_70170_p.func_201670_d()) {
                                user.field_70170_p.func_184148_a(ClientUtil.getClientPlayer(), targetEntity.func_226277_ct_(), targetEntity.func_226280_cw_(), targetEntity.func_226281_cx_(), ModSounds.HAMON_SYO_PUNCH.get(), 
                                        targetEntity.func_184176_by(), 1.0F, 1.0F);
                                HamonSparksLoopSound.playSparkSound(targetEntity, targetEntity.func_174813_aQ().func_189972_c(), 1.0F, true);
                                CustomParticles.createUltimateHamonSparkParticles(targetEntity, 
                                targetEntity.func_226282_d_(1.0), targetEntity.func_226283_e_(Math.random()), targetEntity.func_226287_g_(1.0), 32); 
                            }
                            // Server half: 4 burn stacks, then damage, then particles, then the
                            // charge is cleared. The modifier must be read before
                            // setCurrentHamonCharge(0), or every hit would get a modifier of 1.
                            if (!user.field_70170_p.func_201670_d()) {
                                CustomDamageSources.stackUltimateHamonBurn(targetEntity, 4);
                                // Without Ultimate Lifeform data the punch has no charge to add
                                // or empty.
                                UltimateLifeformData ulfdata = playerPower.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).orElse(null);
                                // Against undead or vampiric targets the charge is divided by the
                                // cost and rounded, but never below 1. For example, 3000/2000 = 1.5
                                // rounds to 2, giving 200 damage, and any charge below 3000 gives
                                // 100 damage.
                                int modifier = 1;
                                if (ulfdata != null && JojoModUtil.isUndeadOrVampiric(targetEntity)) {
                                    // add more damage if it has more ultimate hamon energy stored.
                                    modifier = Math.max(1, Math.round((float) ulfdata.getHamonCharge() 
                                        / this.getAction().getHamonCost()));
                                }
                                // Damage passed on is damage * modifier. With the base 100 and
                                // 5000 charge left, 5000 / 2000 = 2.5 rounds to 3, so the punch
                                // deals 300.
                                UltimateLifeformHeavyPunch.punchPerform(user.field_70170_p, user, playerPower, target, 
                                ModSounds.PILLAR_MAN_PUNCH.get(), 1.2F, 0.8F, damage * modifier);
                                CustomParticlesHelper.createParticlesEmitter(targetEntity, 
                                    InitParticles.RAINBOW_HAMON_SPARK.get(), 30);
                                // The charge is emptied after every server-side living hit, even
                                // when the target was not undead and the modifier stayed 1.
                                if (ulfdata != null) ulfdata.setCurrentHamonCharge(0);
                            }
                        }             
                    }
                    // Blocks are only touched when the world allows block breaking; a ray trace
                    // that hits neither an entity nor a block does nothing.
                    if (target.getType() == ActionTarget.TargetType.BLOCK && JojoModUtil.breakingBlocksEnabled(user.field_70170_p)) {
                        // The targeted block is attempted for any power type; only the surrounding
                        // cube depends on the power.
                        blockDestroy(user.field_70170_p, user, playerPower, target.getBlockPos(), 0, 0, 0);                    
                        // breaks surrounding blocks as well if user has the Ultimate Lifeform power
                        if (playerPower.getType() == AddonPowers.ULTIMATE_LIFEFORM.get()) {
                            // Offsets from -1 to 1 on each axis cover the 3x3x3 cube around the
                            // hit block, which is 27 calls.
                            for(int i = -1; i < 2; i ++) {
                                for(int j = -1; j < 2; j ++) {
                                    for(int k = -1; k < 2; k ++) {
                                        blockDestroy(user.field_70170_p, user, playerPower, target.getBlockPos(), i, j, k);
                                    }
                                }
                            }
                        }
                    }
                    break;
                case 8:
                    // stopAction at tick 8 ends the use three ticks after the hit.
                    stopAction();
            }
        }

        /**
         * Tries to break the block at blockPos shifted by (x, y, z). On the client it only spawns
         * 7 light-spark particles there. On the server it breaks the block if the user is strong
         * enough, and otherwise only plays a muted hit sound.
         */
        public static void blockDestroy(World world, LivingEntity user, INonStandPower power, BlockPos blockPos, double x, double y, double z) {
            BlockPos pos = blockPos.func_177963_a(x, y, z);
            if (world.func_201670_d()) {
                Vector3d particlePos = Vector3d.func_237489_a_(pos);
                for (int l = 0; l <= 6; l ++) {
                    user.field_70170_p.func_195590_a(ModParticles.LIGHT_SPARK.get(),
                            true, particlePos.func_82615_a(), particlePos.func_82617_b(), particlePos.func_82616_c(), (Math.random() - 0.5) / 4, (Math.random() - 0.5) / 4,
                            (Math.random() - 0.5) / 4);
                }
            }
            if (!world.func_201670_d()) {
                // Positions for which func_175623_d is true are skipped, and canEntityDestroy can
                // also refuse the break.
                if (!world.func_175623_d(pos)) {
                    if (JojoModUtil.canEntityDestroy((ServerWorld) world, pos, world.func_180495_p(pos), user)) {
                        BlockState blockState = world.func_180495_p(pos);
                        // digDuration starts from the state's func_185887_b value. For a player it
                        // is divided by half the dig speed: a value of 2 at dig speed 4 becomes 2
                        // / 2 = 1.
                        float digDuration = blockState.func_185887_b(world, pos);
                        boolean dropItem = true;
                        if (user instanceof PlayerEntity) {
                            PlayerEntity player = (PlayerEntity) user;
                            digDuration /= player.getDigSpeed(blockState, pos) / 2;
                            // For a player with field_75098_d set, the break costs nothing and
                            // drops no items.
                            if (player.field_71075_bZ.field_75098_d) {
                                digDuration = 0;
                                dropItem = false;
                            }
                            else if (!ForgeHooks.canHarvestBlock(blockState, player, world, pos)) {
                                // Blocks the player cannot harvest take 10/3 as long to break.
                                digDuration *= 10F / 3F;
                            }
                        }

                        // The block breaks only if 0 <= digDuration <= 2.5 * sqrt(attribute). With
                        // an attribute of 4 the limit is 5: a value of 1.5 at dig speed 1 gives 3
                        // and breaks, but an unharvestable block becomes 10 and fails. Negative
                        // starting values stay negative and never break.
                        if (digDuration >= 0 && digDuration <= 2.5 * Math.sqrt(user.func_233637_b_(Attributes.field_233823_f_))) {
                            MCUtil.destroyBlock(world, pos, dropItem, user);
                        }
                        else {
                            // A block too hard to break only gives its own sound, at volume
                            // (func_185843_a + 1) / 8 and half of func_185847_b as pitch, with no
                            // excluded player.
                            SoundType soundType = blockState.getSoundType(world, pos, user);
                            world.func_184133_a(null, pos, soundType.func_185846_f(), SoundCategory.BLOCKS, (soundType.func_185843_a() + 1.0F) / 8.0F, soundType.func_185847_b() * 0.5F);
                        }
                    }
                }
            }
        }

        public boolean updateTarget() {
            return true;
        }

        public float getWalkSpeed() {
            return 0.5F;
        }

        @Override
        public void onStop() {
            // super runs first, then the client turns off the punch animation that
            // createContinuousActionInstance turned on.
            super.onStop();
            if (user.field_70170_p.func_201670_d() && user instanceof PlayerEntity) {
                ModPlayerAnimations.pillarManPunch.setAnimEnabled((PlayerEntity) user, false);
            }
        }
    }
}
