// Stand-in of Forge 1.16.5: written from the addon's calls, not the real code.
package net.minecraftforge.common.capabilities;

import java.util.Map;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

// The capabilities attached to one entity, world or chunk.
public class CapabilityHolder {
    private final Map<ResourceLocation, ICapabilityProvider> providers;

    private CapabilityHolder(Map<ResourceLocation, ICapabilityProvider> providers) { this.providers = providers; }

    public static <O> CapabilityHolder attach(Class<O> type, O owner) {
        AttachCapabilitiesEvent<O> event = new AttachCapabilitiesEvent<>(type, owner);
        MinecraftForge.EVENT_BUS.post(event);
        return new CapabilityHolder(event.getCapabilities());
    }

    public <T> LazyOptional<T> get(Capability<T> cap, Direction side) {
        for (ICapabilityProvider p : providers.values()) {
            LazyOptional<T> found = p.getCapability(cap, side);
            if (found.isPresent()) return found;
        }
        return LazyOptional.empty();
    }

    public CompoundNBT serialize() {
        CompoundNBT nbt = new CompoundNBT();
        providers.forEach((key, p) -> {
            if (p instanceof INBTSerializable<?> s) nbt.func_218657_a(key.toString(), s.serializeNBT());
        });
        return nbt;
    }

    @SuppressWarnings("unchecked")
    public void deserialize(CompoundNBT nbt) {
        providers.forEach((key, p) -> {
            INBT tag = nbt.func_74781_a(key.toString());
            if (tag != null && p instanceof INBTSerializable<?> s) ((INBTSerializable<INBT>) s).deserializeNBT(tag);
        });
    }
}
