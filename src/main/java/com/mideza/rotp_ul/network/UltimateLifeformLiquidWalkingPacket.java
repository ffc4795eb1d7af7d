/*
 * Tells the client whether one living entity should walk on liquids under its Ultimate Lifeform
 * power. The packet holds only the entity id and a flag; encode writes them and decode reads them
 * back in the same order. handle finds the entity on the client and passes the flag and the entity
 * to the power data's trSetWaterWalking.
 */
package com.mideza.rotp_ul.network;

import com.github.standobyte.jojo.client.ClientUtil;
import com.github.standobyte.jojo.network.packets.IModPacketHandler;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.mideza.rotp_ul.init.AddonPowers;

import java.util.function.Supplier;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class UltimateLifeformLiquidWalkingPacket {
    private final int userId;
    private final boolean liquidWalking;

	public UltimateLifeformLiquidWalkingPacket(int userId, boolean liquidWalking) {
        this.userId = userId;
        this.liquidWalking = liquidWalking;
    }

    public static class Handler implements IModPacketHandler<UltimateLifeformLiquidWalkingPacket> {

        @Override
        public void encode(UltimateLifeformLiquidWalkingPacket msg, PacketBuffer buf) {
            buf.writeInt(msg.userId);
            buf.writeBoolean(msg.liquidWalking);        
        }

        @Override
        public UltimateLifeformLiquidWalkingPacket decode(PacketBuffer buf) {
        	// Java evaluates arguments left to right, so the int is read before the boolean,
        	// matching the order encode wrote them.
        	return new UltimateLifeformLiquidWalkingPacket(buf.readInt(), buf.readBoolean());
        }

        @Override
        public void handle(UltimateLifeformLiquidWalkingPacket msg, Supplier<NetworkEvent.Context> ctx) {
        	Entity entity = ClientUtil.getEntityById(msg.userId);
            if (entity instanceof LivingEntity) {
            	LivingEntity living = (LivingEntity) entity;
            	// resolve turns the capability into an Optional so flatMap can chain into the
            	// type-specific data. A missing power or missing data skips the call.
            	INonStandPower.getNonStandPowerOptional(living).resolve()
                .flatMap(power -> power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()))
                .ifPresent(ulf -> ulf.trSetWaterWalking(msg.liquidWalking, living));
            }
        }

        @Override
        public Class<UltimateLifeformLiquidWalkingPacket> getPacketClass() {
            return UltimateLifeformLiquidWalkingPacket.class;
        }

    }
}
