// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.capability.entity;

import com.github.standobyte.jojo.capability.CapProvider;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.common.capabilities.Capability;

public class PlayerUtilCapProvider extends CapProvider<PlayerUtilCap> {
    public static final Capability<PlayerUtilCap> CAPABILITY = new Capability<>("jojo:PlayerUtilCap", null, null);

    public PlayerUtilCapProvider(PlayerEntity owner) {
        super(CAPABILITY, new PlayerUtilCap(owner));
    }
}
