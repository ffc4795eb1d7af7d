// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.capability.entity.hamonutil;

import net.minecraft.entity.Entity;

public class EntityHamonChargeCap {

    public EntityHamonChargeCap(Entity entity) {}

    // (nothing charges entities with the host's hamon in the stand-in)
    public boolean hasHamonCharge() {
        return false;
    }
}
