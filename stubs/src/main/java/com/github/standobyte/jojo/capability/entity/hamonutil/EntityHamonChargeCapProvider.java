// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.capability.entity.hamonutil;

import com.github.standobyte.jojo.capability.CapProvider;

import net.minecraft.entity.Entity;
import net.minecraftforge.common.capabilities.Capability;

public class EntityHamonChargeCapProvider extends CapProvider<EntityHamonChargeCap> {
    public static final Capability<EntityHamonChargeCap> CAPABILITY = new Capability<>("jojo:EntityHamonChargeCap", null, null);

    public EntityHamonChargeCapProvider(Entity owner) {
        super(CAPABILITY, new EntityHamonChargeCap(owner));
    }
}
