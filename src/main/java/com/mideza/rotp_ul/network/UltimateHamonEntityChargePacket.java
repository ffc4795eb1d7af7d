/*
 * Sends an Ultimate Hamon charge flag for one entity from the server to the client, in one of two
 * forms: a plain entity charge, or a projectile charge that also holds tick counts. The static
 * factories pick the form. Handler.encode writes the type, the entity id and the flag, then the
 * two tick values only for a charged projectile, and decode must read in that same order to
 * rebuild the packet. handle finds the entity on the client and passes the whole packet to the
 * projectile capability, or only the flag to the entity capability.
 */
package com.mideza.rotp_ul.network;

import com.github.standobyte.jojo.client.ClientUtil;
import com.github.standobyte.jojo.network.packets.IModPacketHandler;
import com.mideza.rotp_ul.capability.EntityUltimateHamonChargeCapProvider;
import com.mideza.rotp_ul.capability.ProjectileUltimateHamonChargeCapProvider;

import java.util.NoSuchElementException;
import java.util.function.Supplier;

import net.minecraft.entity.Entity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class UltimateHamonEntityChargePacket {
    /**
     * Id of the target entity; handle resolves it through ClientUtil.getEntityById and does
     * nothing if that returns null.
     */
    private final int entityId;
    private final Type type;
    public final boolean hasCharge;
    /**
     * tickCount and maxTicks are -1 for ENTITY packets and for uncharged projectile packets, since
     * in those cases encode never writes them.
     */
    public final int tickCount;
    public final int maxTicks;

    public static UltimateHamonEntityChargePacket entityCharge(int entityId, boolean hasCharge) {
        return new UltimateHamonEntityChargePacket(entityId, hasCharge, Type.ENTITY, -1, -1);
    }

    public static UltimateHamonEntityChargePacket projectileCharge(int entityId, boolean hasCharge, int tickCount, int maxTicks) {
        return new UltimateHamonEntityChargePacket(entityId, hasCharge, Type.PROJECTILE, tickCount, maxTicks);
    }

    private UltimateHamonEntityChargePacket(int entityId, boolean hasCharge, Type type, int tickCount, int maxTicks) {
        this.entityId = entityId;
        this.hasCharge = hasCharge;
        this.type = type;
        this.tickCount = tickCount;
        this.maxTicks = maxTicks;
    }

    /**
     * Chooses which capability handle updates and whether tick fields follow the flag in the
     * buffer.
     */
    private enum Type {
        ENTITY,
        PROJECTILE;
    }

    public static class Handler implements IModPacketHandler<UltimateHamonEntityChargePacket> {

        @Override
        public void encode(UltimateHamonEntityChargePacket msg, PacketBuffer buf) {
            buf.func_179249_a(msg.type);
            buf.writeInt(msg.entityId);
            buf.writeBoolean(msg.hasCharge);
            
            // Only a charged projectile adds tick fields; an uncharged projectile or an ENTITY
            // packet ends after the flag.
            switch (msg.type) {
            case PROJECTILE:
                if (msg.hasCharge) {
                    buf.func_150787_b(msg.tickCount);
                    buf.func_150787_b(msg.maxTicks);
                }
                break;
            
            default:
                break;
            }
            
            
        }

        @Override
        public UltimateHamonEntityChargePacket decode(PacketBuffer buf) {
            Type type = buf.func_179257_a(Type.class);
            int entityId = buf.readInt();
            boolean hasCharge = buf.readBoolean();
            
            switch (type) {
            case PROJECTILE:
                // Defaults of -1 match what entityCharge stores, so an uncharged projectile
                // decodes with the same values it was created with.
                int ticks = -1;
                int ticksMax = -1;
                if (hasCharge) {
                    ticks = buf.func_150792_a();
                    ticksMax = buf.func_150792_a();
                }
                return UltimateHamonEntityChargePacket.projectileCharge(entityId, hasCharge, ticks, ticksMax);
            case ENTITY:
                return UltimateHamonEntityChargePacket.entityCharge(entityId, hasCharge);
            default:
                throw new NoSuchElementException(type.name() + " Hamon charge type isn't handled");
            }
        }

        @Override
        public void handle(UltimateHamonEntityChargePacket msg, Supplier<NetworkEvent.Context> ctx) {
            Entity entity = ClientUtil.getEntityById(msg.entityId);
            if (entity != null) {
                switch (msg.type) {
                case PROJECTILE:
                    // Both capability lookups use ifPresent, so an entity without the matching
                    // capability is skipped without error.
                    entity.getCapability(ProjectileUltimateHamonChargeCapProvider.CAPABILITY).ifPresent(
                            capability -> capability.handleMsgFromServer(msg));
                    break;
                case ENTITY:
                    entity.getCapability(EntityUltimateHamonChargeCapProvider.CAPABILITY).ifPresent(
                            capability -> capability.setClSideHasCharge(msg.hasCharge));
                    break;
                default:
                    break;
                }
            }
        }

        @Override
        public Class<UltimateHamonEntityChargePacket> getPacketClass() {
            return UltimateHamonEntityChargePacket.class;
        }

    }
}
