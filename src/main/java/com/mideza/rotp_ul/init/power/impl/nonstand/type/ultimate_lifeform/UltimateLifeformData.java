/*
 * Holds the per-user state of the ultimate lifeform power and keeps it in step between server and
 * clients. When a setter changes synced state on the server, it sends an
 * UltimateLifeformDataPacket to tracking clients and the user; writeNBT and readNBT save and load
 * part of the fields. On the client, tick spawns hamon aura particles scaled by charge. On the
 * server, tick drains charge after a cooldown, reapplies form effects and spawns queued summons,
 * then hands off to wall climbing. Water walking is a per-tick handshake: moves call
 * setWaterWalkingThisTick, then postTickWaterWalking turns that flag into packets or sparks and
 * clears it.
 */
package com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform;

import com.github.standobyte.jojo.client.ClientUtil;
import com.github.standobyte.jojo.client.particle.custom.CustomParticlesHelper;
import com.github.standobyte.jojo.client.sound.HamonSparksLoopSound;
import com.github.standobyte.jojo.init.ModParticles;
import com.github.standobyte.jojo.init.ModStatusEffects;
import com.github.standobyte.jojo.power.impl.nonstand.TypeSpecificData;
import com.github.standobyte.jojo.power.impl.nonstand.type.NonStandPowerType;
import com.github.standobyte.jojo.power.impl.nonstand.type.hamon.HamonUtil;
import com.github.standobyte.jojo.power.impl.nonstand.type.pillarman.PillarmanData;
import com.github.standobyte.jojo.power.impl.nonstand.type.pillarman.PillarmanPowerType;
import com.github.standobyte.jojo.util.general.GeneralUtil;
import com.github.standobyte.jojo.util.mc.MCUtil;
import com.mideza.rotp_ul.action.ultimate_lifeform.UltimateLifeformWallClimb;
import com.mideza.rotp_ul.client.particles.CustomParticles;
import com.mideza.rotp_ul.entity.lifeforms.UltimateLifeformKillerRabbitEntity;
import com.mideza.rotp_ul.entity.lifeforms.UltimateLifeformPhantomEntity;
import com.mideza.rotp_ul.entity.projectile.GuardianLaserEndEntity;
import com.mideza.rotp_ul.init.InitEffects;
import com.mideza.rotp_ul.init.InitParticles;
import com.mideza.rotp_ul.init.InitSounds;
import com.mideza.rotp_ul.network.AddonPackets;
import com.mideza.rotp_ul.network.UltimateLifeformDataPacket;
import com.mideza.rotp_ul.network.UltimateLifeformLiquidWalkingPacket;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.particles.IParticleData;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraftforge.fml.common.Mod;

import org.apache.commons.lang3.mutable.MutableInt;

@Mod.EventBusSubscriber(modid = "rotp_ul")
public class UltimateLifeformData extends TypeSpecificData {
    public boolean isFlying;
    /**
     * Count of fire damage events, raised by one per addFireDamageCount call and saved under the
     * "FireDamageTaken" key.
     */
    public float takenDamage;
    /**
     * Entities queued here are added to the world and the list is cleared on the next server-side
     * tick. Entities queued on the client side are never drained by this class.
     */
    public ArrayList<UltimateLifeformKillerRabbitEntity> toBeSummonedRabbits = new ArrayList<>();
    public ArrayList<UltimateLifeformPhantomEntity> toBeSummonedPhantoms = new ArrayList<>();
    public int summonedRabbitsCount;
    public int summonedPhantomsCount;
    public int healthDebuff;
    public int summonedRabbitsLifetime;
    public int summonedPhantomsLifetime;
    /**
     * The index is what writeNBT stores, so each constant's number must keep matching the cases in
     * byIndex.
     */
    public enum ArmorType {
        NONE(0),
        FIRE(1),
        NORMAL(2);

        private int index;
        ArmorType(int i) {
            index = i;
        }

        /**
         * Any index other than 1 or 2 falls to NONE, so a missing or unknown saved value loads as
         * no armor. For example, 0 or 7 both give NONE.
         */
        public static ArmorType byIndex(int index) {
            switch(index) {
                case 1:
                    return FIRE;
                case 2:
                    return NORMAL;
                default:
                    return NONE;
            }
        }

        public int getIndex() {
            return index;
        }
    }
    public ArmorType currentType = ArmorType.NONE;

    public GuardianLaserEndEntity laserEnd;

    protected PillarmanData.Mode previousMode = PillarmanData.Mode.NONE;

    public boolean stoneForm;

    public boolean bladesVisible;

    private List<MutableInt> eatenTntFuse = new ArrayList<>();
    
    private int hamonCharge;
    // ticks before the stored hamon charge starts draining
    public int hamonCooldown;
    public boolean nightVision;

    private boolean waterWalkingPrevTick = false;
    private boolean waterWalkingThisTick = false;
    private boolean trWaterWalking = false;
    private boolean clLargeSpark = false;
    private boolean clTickSpark = false;

    public boolean isNightVisionEnabled() {
        return nightVision;
    }

    /**
     * Flips the flag, passes the effect field_76439_r to func_195063_d right away, and syncs.
     * While the flag is set, tick re-adds that effect on each server tick with a 400-tick
     * duration.
     */
    public void toggleNightVision() {
        nightVision = !nightVision;
        LivingEntity user = power.getUser();
        user.func_195063_d(Effects.field_76439_r);
        AddonPackets.sendToClientsTrackingAndSelf(new UltimateLifeformDataPacket(this, user.func_145782_y()), user);
    }

    /**
     * Used as the divisor for the aura particle scale in tick. setCurrentHamonCharge does not
     * bound the stored value by it.
     */
    public int getMaxULFHamonCharge() {
        return 6000;
    }

    public int getHamonCharge() {
        return hamonCharge;
    }

    /**
     * Stores the value as given, with no clamping. Only the server side broadcasts it, so a
     * client-side call changes the local copy alone.
     */
    public void setCurrentHamonCharge(int hamonCharge) {
        this.hamonCharge = hamonCharge;
        LivingEntity user = power.getUser();
        if (!user.field_70170_p.func_201670_d()) {
            AddonPackets.sendToClientsTrackingAndSelf(new UltimateLifeformDataPacket(this, user.func_145782_y()), user);
        }
    }

    public void addHamonCharge(int hamonCharge) {
        setCurrentHamonCharge(getHamonCharge() + hamonCharge);
    }

    /**
     * Creative users are never drained. The periodic drain in tick goes through here, so their
     * charge stays put.
     */
    public void consumeHamonCharge(int hamonCharge) {
        if (power.isUserCreative()) {
            return;
        }
        setCurrentHamonCharge(getHamonCharge() - hamonCharge);
    }

    public PillarmanData.Mode getPreviousMode() {
        return previousMode;
    }

    /**
     * The HUD update runs on both sides, while the packet goes out only from the server.
     */
    public void setPreviousMode(PillarmanData.Mode previousMode) {
        LivingEntity user = power.getUser();
        this.previousMode = previousMode;
        if (!user.field_70170_p.func_201670_d()) {
            AddonPackets.sendToClientsTrackingAndSelf(new UltimateLifeformDataPacket(this, user.func_145782_y()), user);
        }
        power.clUpdateHud();
    }


    public boolean isBladesVisible() {
        return bladesVisible;
    }

    public void setBladesVisible(boolean bladesVisible) {
        this.bladesVisible = bladesVisible;
    }

    /**
     * The order matters: death cleanup, then client particles, then server upkeep, then a reset of
     * the spark flags that postTickWaterWalking reads, and finally wall climbing.
     */
    public void tick() {
        LivingEntity user = power.getUser();
        // When func_70089_S returns false, the forms and armor state are cleared. The laser end
        // entity is kept only while GUARDIAN_LASER is the held action.
        if (!user.func_70089_S()) {
            stoneForm = false;
            currentType = ArmorType.NONE;
            bladesVisible = false;
            if (power.getHeldAction() != UltimateLifeformActions.GUARDIAN_LASER.get() && laserEnd != null) {
                laserEnd.func_70106_y();
                laserEnd = null;
            }
        }

        if (user.field_70170_p.func_201670_d()) {
            // Each particle count scales with the charge fraction. For example, 3000 of 6000 gives
            // 0.5, so round(3*0.5)=2, round(6*0.5)=3 and round(16*0.5)=8. At zero charge, every
            // count rounds to 0.
            Random random = new Random();
            float hamonChargePercentage = (float) getHamonCharge() / getMaxULFHamonCharge();

            // When func_204231_K is true, green and blue auras are added on top of the rainbow
            // aura that follows. Otherwise, only extra rainbow first-person particles are added.
            if (user.func_204231_K()) {
                GeneralUtil.doFractionTimes(() -> {
                    CustomParticles.createUltimateHamonAuraParticle(
                            InitParticles.HAMON_AURA_GREEN.get(),
                            user,
                            user.func_226277_ct_() + ((random.nextDouble() - 0.5D) * (user.func_213311_cf() + 0.5F)),
                            user.func_226278_cu_() + random.nextDouble() * (user.func_213302_cg() * 0.5F),
                            user.func_226281_cx_() + ((random.nextDouble() - 0.5D) * (user.func_213311_cf() + 0.5F)));
                    CustomParticlesHelper.createHamonAuraParticle(
                            ModParticles.HAMON_AURA_BLUE.get(),
                            user,
                            user.func_226277_ct_() + ((random.nextDouble() - 0.5D) * (user.func_213311_cf() + 0.5F)),
                            user.func_226278_cu_() + random.nextDouble() * (user.func_213302_cg() * 0.5F),
                            user.func_226281_cx_() + ((random.nextDouble() - 0.5D) * (user.func_213311_cf() + 0.5F)));
                }, Math.round(3 * hamonChargePercentage));

                renderULFParticleFirstPerson(InitParticles.HAMON_AURA_GREEN.get(), user, Math.round(6 * hamonChargePercentage));
                renderParticleFirstPerson(ModParticles.HAMON_AURA_BLUE.get(), user, Math.round(6 * hamonChargePercentage));
            } else {
                renderParticleFirstPerson(InitParticles.HAMON_AURA_RAINBOW.get(), user, Math.round(4 * hamonChargePercentage));
                renderParticleFirstPerson(InitParticles.HAMON_AURA_RAINBOW.get(), user, Math.round(4 * hamonChargePercentage));
            }

            GeneralUtil.doFractionTimes(
                    () -> CustomParticles.createUltimateHamonAuraParticle(
                            InitParticles.HAMON_AURA_RAINBOW.get(),
                            user,
                            user.func_226277_ct_() + ((random.nextDouble() - 0.5D) * (user.func_213311_cf() + 0.5F)),
                            user.func_226278_cu_() + random.nextDouble() * (user.func_213302_cg() / 2),
                            user.func_226281_cx_() + ((random.nextDouble() - 0.5D) * (user.func_213311_cf() + 0.5F))),
                            Math.round(16 * hamonChargePercentage));
            renderULFParticleFirstPerson(InitParticles.HAMON_AURA_RAINBOW.get(), user, Math.round(8 * hamonChargePercentage));
        }

        if (!user.field_70170_p.func_201670_d()) {
            // The counter climbs by one per tick until it reaches 600. After that, 100 charge (or
            // what is left) is drained per tick while charge is above zero, so a full 6000
            // empties in 60 ticks.
            if(hamonCooldown < 600) {
                hamonCooldown += 1;
            } else {
                // Taking min(100, charge) stops the drain at exactly zero. For example, 40 left
                // consumes 40, not 100.
                if(hamonCharge > 0)
                    consumeHamonCharge(Math.min(100, hamonCharge));
            }

            // The four effects are applied again on every server tick while stone form is on.
            // Their 20- and 40-tick durations mean they run out shortly after it is switched off.
            if (isStoneFormEnabled()){
                user.func_195064_c(new EffectInstance(ModStatusEffects.STUN.get(), 20, 0, false, false, true));
                user.func_195064_c(new EffectInstance(Effects.field_76429_m, 40, 3, false, false, true));
                user.func_195064_c(new EffectInstance(Effects.field_76440_q, 40, 0, false, false, true));
                user.func_195064_c(new EffectInstance(Effects.field_76426_n, 40, 0, false, false, true));
            }

            if(isNightVisionEnabled()) {
                user.func_195064_c(new EffectInstance(Effects.field_76439_r, 400, 0, false, false, true));
            }
            // Summons queued since the last tick join the world here. Clearing each list
            // afterwards stops the same entity from being added again on the next tick.
            toBeSummonedRabbits.forEach((entity) -> {
                power.getUser().field_70170_p.func_217376_c(entity);
            });
            toBeSummonedRabbits.clear();
            toBeSummonedPhantoms.forEach((entity) -> {
                power.getUser().field_70170_p.func_217376_c(entity);
            });
            toBeSummonedPhantoms.clear();
        }

        // The spark flags start again. Water walking is carried over and started again by
        // postTickWaterWalking, which reads what the user's moves set.
        clLargeSpark = false;
        clTickSpark = false;

        UltimateLifeformWallClimb.tickWallClimbing(power, this, user);
    }

    /**
     * Only draws when the user is the camera entity, so others watching see just the world-space
     * aura. The rate is particlesPerTick / 5, so 8 gives 1.6 per call.
     */
    public void renderULFParticleFirstPerson(IParticleData particleType, LivingEntity user, int particlesPerTick) {
        boolean isUserTheCameraEntity = user == ClientUtil.getCameraEntity();
        if(isUserTheCameraEntity){
            CustomParticles.summonUltimateHamonAuraParticlesFirstPerson(particleType, user, particlesPerTick / 5f);
        }
    }

    /**
     * Same camera check and rate as renderULFParticleFirstPerson, but it goes through the base
     * library helper instead of the addon's own particle class.
     */
    public void renderParticleFirstPerson(IParticleData particleType, LivingEntity user, int particlesPerTick) {
        boolean isUserTheCameraEntity = user == ClientUtil.getCameraEntity();
        if(isUserTheCameraEntity){
            CustomParticlesHelper.summonHamonAuraParticlesFirstPerson(particleType, user, particlesPerTick / 5f);
        }
    }

    @Override
    public void onPowerGiven(NonStandPowerType<?> oldType, TypeSpecificData oldData) {
        LivingEntity user = power.getUser();
        if (oldType instanceof PillarmanPowerType) {
            setPreviousMode(((PillarmanData) oldData).getMode());
        }
        user.field_70170_p.func_184148_a(null, user.func_226277_ct_(), user.func_226278_cu_(), user.func_226281_cx_(), InitSounds.AWAKEN.get(), user.func_184176_by(), 1.0F, 1.0F);
        user.func_110148_a(Attributes.field_233823_f_).func_111128_a(5.0D);
        setCurrentHamonCharge(0);
    }

    @Override
    public CompoundNBT writeNBT() {
        CompoundNBT nbt = new CompoundNBT();
        nbt.func_74768_a("HamonCharge", getHamonCharge());
        nbt.func_74768_a("ArmorType", currentType.getIndex());
        nbt.func_74776_a("FireDamageTaken", takenDamage);
        nbt.func_74768_a("SummonedRabbitsCount", getSummonedRabbitsCount());
        nbt.func_74768_a("SummonedPhatomsCount", getSummonedPhantomsCount());
        nbt.func_74768_a("SummonedRabbitsLifetime", summonedRabbitsLifetime);
        nbt.func_74768_a("SummonedPhatomsLifetime", summonedPhantomsLifetime);
        nbt.func_74757_a("IsFlying", isFlying);
        if (getPreviousMode() != null) MCUtil.nbtPutEnum(nbt, "PillarmanMode", getPreviousMode());
        nbt.func_74757_a("StoneForm", stoneForm);
        return nbt;
    }

    @Override
    public void readNBT(CompoundNBT nbt) {
        // Going through the setter means a load on the server also broadcasts the loaded charge.
        setCurrentHamonCharge(nbt.func_74762_e("HamonCharge"));
        takenDamage = nbt.func_74760_g("FireDamageTaken");
        summonedRabbitsCount = nbt.func_74762_e("SummonedRabbitsCount");
        summonedPhantomsCount = nbt.func_74762_e("SummonedPhatomsCount");
        summonedRabbitsLifetime = nbt.func_74762_e("SummonedRabbitsLifetime");
        summonedPhantomsLifetime = nbt.func_74762_e("SummonedPhatomsLifetime");
        isFlying = nbt.func_74767_n("IsFlying");
        currentType = ArmorType.byIndex(nbt.func_74762_e("ArmorType"));
        // previousMode starts as NONE, so the guard passes unless something set it to null. It
        // mirrors the guard in writeNBT.
        if (getPreviousMode() != null) previousMode = MCUtil.nbtGetEnum(nbt, "PillarmanMode", PillarmanData.Mode.class);
        stoneForm = nbt.func_74767_n("StoneForm");
    }

    public void addFireDamageCount() {
        takenDamage += 1.0F;
    }

    public float getFireDamageCount() {
        return takenDamage;
    }

    public void resetFireDamageCount() {
        takenDamage = 0;
    }

    public int getSummonedRabbitsCount() {
        return summonedRabbitsCount;
    }

    public int getSummonedPhantomsCount() {
        return summonedPhantomsCount;
    }

    public boolean isFlying() {
        return isFlying;
    }

    /**
     * On the server, FIRE and NORMAL each add their own effect with a 1000000-tick duration, and
     * only NONE removes both. On the client, only the field changes.
     */
    public void setArmorType(ArmorType type) {
        currentType = type;
        LivingEntity user = power.getUser();
        if (!user.field_70170_p.func_201670_d()) {
            switch(type){
                case FIRE:
                    user.func_195064_c(new EffectInstance(InitEffects.ULTIMATE_FIRE_ARMOR_EFFECT.get(), 1000000, 0, false, false, true));
                    break;
                case NORMAL:
                    user.func_195064_c(new EffectInstance(InitEffects.ULTIMATE_ARMOR_EFFECT.get(), 1000000, 0, false, false, true));
                    break;
                case NONE:
                    user.func_195063_d(InitEffects.ULTIMATE_ARMOR_EFFECT.get());
                    user.func_195063_d(InitEffects.ULTIMATE_FIRE_ARMOR_EFFECT.get());
                    break;
            }
            AddonPackets.sendToClientsTrackingAndSelf(new UltimateLifeformDataPacket(this, user.func_145782_y()), user);
        }
    }

    public ArmorType getCurrentType() {
        return currentType;
    }

    public boolean isArmorActive() {
        return getCurrentType() == ArmorType.NORMAL || getCurrentType() == ArmorType.FIRE;
    }

    /**
     * Sends this user's data to that user alone, unlike the setters, which broadcast to trackers
     * as well.
     */
    public void syncWithUserOnly(ServerPlayerEntity user) {
        AddonPackets.sendToClient(new UltimateLifeformDataPacket(this, user.func_145782_y()), user);
    }

    public void toggleStoneForm() {
        setStoneFormEnabled(!stoneForm);
    }

    /**
     * Repeating the current value does nothing, so no redundant packet is sent.
     */
    public void setStoneFormEnabled(boolean isEnabled) {
        if(stoneForm != isEnabled) {
            stoneForm = isEnabled;
            LivingEntity user = power.getUser();
            if (!user.field_70170_p.func_201670_d()) {
                AddonPackets.sendToClientsTrackingAndSelf(new UltimateLifeformDataPacket(this, user.func_145782_y()), user);
            }
        }
    }

    public boolean isStoneFormEnabled() {
        return stoneForm;
    }

    /**
     * Sends the data of user to the single player entity, for example a player that starts
     * tracking the user.
     */
    public void syncWithTrackingOrUser(LivingEntity user, ServerPlayerEntity entity) {
        AddonPackets.sendToClient(new UltimateLifeformDataPacket(this, user.func_145782_y()), entity);
    }

    /**
     * Must be called during the tick before postTickWaterWalking, which reads the flag and then
     * clears it.
     */
    public void setWaterWalkingThisTick() {
        waterWalkingThisTick = true;
    }

    /**
     * On the server, the XOR sends a packet only when the state changes between ticks. For
     * example, false then true sends true once, and true then true sends nothing. On the client, a
     * start of walking or a clLargeSpark set by trSetWaterWalking gives one large spark burst.
     */
    public void postTickWaterWalking(LivingEntity user) {
        if(!user.field_70170_p.func_201670_d()) {
            if(waterWalkingPrevTick ^ waterWalkingThisTick) {
                AddonPackets.sendToClientsTracking(new UltimateLifeformLiquidWalkingPacket(user.func_145782_y(), waterWalkingThisTick), user);
            }
        }
        else {
            if ((!waterWalkingPrevTick && waterWalkingThisTick) || clLargeSpark) {
                HamonUtil.emitHamonSparkParticles(user.field_70170_p, ClientUtil.getClientPlayer(), user.func_213303_ch(), 0.05f);
                CustomParticlesHelper.createHamonSparkParticles(null, user.func_213303_ch(), 10);
                // Clearing clTickSpark here means the small looping spark below is skipped in the
                // same call that produced the large burst.
                clTickSpark = false; clLargeSpark = false;
            }
        }
        waterWalkingPrevTick = waterWalkingThisTick;
        // The small spark loop runs only on the client, when the user walks on water either
        // locally or per the tracked packet, and clTickSpark is still set. tick clears that flag
        // and this method sets it again at its end.
        if(user.field_70170_p.func_201670_d() && (trWaterWalking || waterWalkingThisTick) && clTickSpark) {
            HamonSparksLoopSound.playSparkSound(user, user.func_213303_ch(), 1.0f);
            CustomParticlesHelper.createHamonSparkParticles(user, user.func_226282_d_(0.5), user.func_226283_e_(Math.random() * 0.1), user.func_226287_g_(0.5), 1);
        }
        clTickSpark = true;
        waterWalkingThisTick = false;
    }

    /**
     * Receives the state sent by the server for a tracked user. Starting to walk also asks
     * postTickWaterWalking for one large spark burst.
     */
    public void trSetWaterWalking(boolean waterWalking, LivingEntity user) {
        trWaterWalking = waterWalking;
        if(waterWalking) clLargeSpark = true;
    }

    /**
     * True if the server reported walking or if walking was recorded on the previous tick.
     */
    public boolean isWaterWalking() {
        return trWaterWalking || waterWalkingPrevTick;
    }

    /**
     * Starting to walk costs 50 and each following tick costs 1. For example, three ticks in a row
     * cost 50, then 1, then 1.
     */
    public int waterWalkingTickCost() {
        return waterWalkingPrevTick ? 1 : 50;
    }
}
