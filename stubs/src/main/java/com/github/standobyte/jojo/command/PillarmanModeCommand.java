// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.command;

import java.util.Collection;

import com.github.standobyte.jojo.init.power.non_stand.ModPowers;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.github.standobyte.jojo.power.impl.nonstand.type.pillarman.PillarmanData;

import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.ServerPlayerEntity;

public class PillarmanModeCommand {

    // sets the mode of every target that is a pillar man; returns how many were set
    public static int setMode(CommandSource source, Collection<? extends ServerPlayerEntity> targets, PillarmanData.Mode mode) {
        int success = 0;
        for (ServerPlayerEntity player : targets) {
            if (INonStandPower.getPlayerNonStandPower(player).getTypeSpecificData(ModPowers.PILLAR_MAN.get())
                    .map(data -> { data.setMode(mode); return true; }).orElse(false)) {
                success++;
            }
        }
        return success;
    }
}
