/*
 * Copies the Ultimate Lifeform power state of one living entity into a packet and applies it to
 * that entity on the client. One constructor takes a snapshot of an UltimateLifeformData object;
 * the other takes each value separately and is the one decode uses. Handler.encode writes the
 * fields in a fixed order that decode reads back in the same order, so adding or reordering a
 * field means changing both methods. handle writes every field into the client's
 * UltimateLifeformData through setters and public fields, and for players it also switches the
 * stone form animation to match.
 */
package com.mideza.rotp_ul.network;

import com.github.standobyte.jojo.client.ClientUtil;
import com.github.standobyte.jojo.client.playeranim.anim.ModPlayerAnimations;
import com.github.standobyte.jojo.network.packets.IModPacketHandler;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.github.standobyte.jojo.power.impl.nonstand.type.pillarman.PillarmanData;
import com.mideza.rotp_ul.init.AddonPowers;
import com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform.UltimateLifeformData;

import java.util.function.Supplier;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class UltimateLifeformDataPacket {
    private final UltimateLifeformData.ArmorType armorType;
    private final PillarmanData.Mode previousMode;
    private final int entityId;
    private final int hamonCharge;
    private final boolean stoneForm;
    private final boolean bladesVisible;
    private final int summonedRabbitsLifetime;
    private final int summonedPhantomsLifetime;
    private final int summonedRabbitsCount;
    private final int summonedPhantomsCount;
    private final int healthDebuff;
    private final boolean nightVision;

    /**
     * Reads every value from data once, at construction, so the packet holds the state as it was
     * at that moment.
     */
    public UltimateLifeformDataPacket(UltimateLifeformData data, int entityId) {
        this.entityId = entityId;
        this.hamonCharge = data.getHamonCharge();
        this.armorType = data.getCurrentType();
        this.previousMode = data.getPreviousMode();
        this.stoneForm = data.isStoneFormEnabled();
        this.bladesVisible = data.isBladesVisible();
        this.summonedRabbitsLifetime = data.summonedRabbitsLifetime;
        this.summonedPhantomsLifetime = data.summonedPhantomsLifetime;
        this.summonedRabbitsCount = data.summonedRabbitsCount;
        this.summonedPhantomsCount = data.summonedPhantomsCount;
        this.healthDebuff = data.healthDebuff;
        this.nightVision = data.nightVision;
    }

    /**
     * Parameter order differs from buffer order: hamonCharge comes after the two flags here but is
     * written second in encode. Callers must therefore pass values by this list, not by wire
     * order.
     */
    public UltimateLifeformDataPacket(int entityId, UltimateLifeformData.ArmorType armorType, PillarmanData.Mode mode, boolean stoneForm, boolean bladesVisible, int hamonCharge, 
    		int summonedRabbitsLifetime, int summonedPhantomsLifetime, int summonedRabbitsCount, int summonedPhantomsCount, int healthDebuff, boolean nightVision) {
        this.entityId = entityId;
        this.hamonCharge = hamonCharge;
        this.armorType = armorType;
        this.previousMode = mode;
        this.stoneForm = stoneForm;
        this.bladesVisible = bladesVisible;
        this.summonedRabbitsLifetime = summonedRabbitsLifetime;
        this.summonedPhantomsLifetime = summonedPhantomsLifetime;
        this.summonedRabbitsCount = summonedRabbitsCount;
        this.summonedPhantomsCount = summonedPhantomsCount;
        this.healthDebuff = healthDebuff;
        this.nightVision = nightVision;
    }

    public static class Handler implements IModPacketHandler<UltimateLifeformDataPacket> {

        @Override
        public void encode(UltimateLifeformDataPacket msg, PacketBuffer buf) {
            // The entity id and hamonCharge go first, then the two enums, then the flags and
            // counters. decode depends on this exact sequence, and any mismatch shifts every later
            // field.
            buf.writeInt(msg.entityId);
            buf.writeInt(msg.hamonCharge);
            buf.func_179249_a(msg.armorType);
            buf.func_179249_a(msg.previousMode);
            buf.writeBoolean(msg.stoneForm);
            buf.writeBoolean(msg.bladesVisible);
            buf.writeInt(msg.summonedRabbitsLifetime);
            buf.writeInt(msg.summonedPhantomsLifetime);
            buf.writeInt(msg.summonedRabbitsCount);
            buf.writeInt(msg.summonedPhantomsCount);
            buf.writeInt(msg.healthDebuff);
            buf.writeBoolean(msg.nightVision);
        }

        @Override
        public UltimateLifeformDataPacket decode(PacketBuffer buf) {
            int entityid = buf.readInt();
            int hamonCharge = buf.readInt();
            // Each enum read names the same class that encode wrote at this position; swapping the
            // two reads would decode each value against the wrong enum.
            UltimateLifeformData.ArmorType type = buf.func_179257_a(UltimateLifeformData.ArmorType.class);
            PillarmanData.Mode mode = buf.func_179257_a(PillarmanData.Mode.class);
            boolean stoneForm = buf.readBoolean();
            boolean bladesVisible = buf.readBoolean();
            int summonedRabbitsLifetime = buf.readInt();
            int summonedPhantomsLifetime = buf.readInt();
            int summonedRabbitsCount = buf.readInt();
            int summonedPhantomsCount = buf.readInt();
            int healthDebuff = buf.readInt();
            boolean nightVision = buf.readBoolean();
            // hamonCharge is passed sixth to fit the constructor's parameter list, although it was
            // read second.
            return new UltimateLifeformDataPacket(entityid, type, mode, stoneForm, bladesVisible, hamonCharge, summonedRabbitsLifetime,
            		summonedPhantomsLifetime, summonedRabbitsCount, summonedPhantomsCount, healthDebuff, nightVision);
        }

        @Override
        public void handle(UltimateLifeformDataPacket msg, Supplier<NetworkEvent.Context> ctx) {
            Entity entity = ClientUtil.getEntityById(msg.entityId);
            // Entities that are not living, or that have no non-stand power or no Ultimate
            // Lifeform data, are skipped without error.
            if (entity instanceof LivingEntity) {
                INonStandPower.getNonStandPowerOptional((LivingEntity) entity).ifPresent(power -> {
                    power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).ifPresent(ulfdata-> {
                        // Each value overwrites what the client held; nothing is merged with the
                        // client's earlier state.
                        ulfdata.setCurrentHamonCharge(msg.hamonCharge);
                        ulfdata.setArmorType(msg.armorType);
                        ulfdata.setPreviousMode(msg.previousMode);
                        ulfdata.setStoneFormEnabled(msg.stoneForm);
                        ulfdata.setBladesVisible(msg.bladesVisible);
                        ulfdata.summonedRabbitsLifetime = msg.summonedRabbitsLifetime;
                        ulfdata.summonedPhantomsLifetime = msg.summonedPhantomsLifetime;
                        ulfdata.summonedRabbitsCount = msg.summonedRabbitsCount;
                        ulfdata.summonedPhantomsCount = msg.summonedPhantomsCount;
                        ulfdata.healthDebuff = msg.healthDebuff;
                        ulfdata.nightVision = msg.nightVision;
                        
                        // Only players get the stone form animation toggled; for other living
                        // entities the flag is stored but no animation is set.
                        if (entity instanceof PlayerEntity) {
                	    	PlayerEntity userPlayer = (PlayerEntity) entity;
                	    	ModPlayerAnimations.stoneForm.setAnimEnabled(userPlayer, msg.stoneForm);
                	    }
                        
                    });
                });

            }
        }

        @Override
        public Class<UltimateLifeformDataPacket> getPacketClass() {
            return UltimateLifeformDataPacket.class;
        }

    }
}
