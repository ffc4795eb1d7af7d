// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.capability.entity;

import com.github.standobyte.jojo.capability.CapProvider;

import net.minecraft.entity.LivingEntity;
import net.minecraftforge.common.capabilities.Capability;

public class LivingUtilCapProvider extends CapProvider<LivingUtilCap> {
    public static final Capability<LivingUtilCap> CAPABILITY = new Capability<>("jojo:LivingUtilCap", null, null);

    public LivingUtilCapProvider(LivingEntity owner) {
        super(CAPABILITY, new LivingUtilCap(owner));
    }
}
