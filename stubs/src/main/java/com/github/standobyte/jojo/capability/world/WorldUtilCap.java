// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.capability.world;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.entity.Entity;
import net.minecraft.entity.projectile.EggEntity;
import net.minecraft.world.World;

public class WorldUtilCap {
    private final List<EggEntity> chargedEggs = new ArrayList<>();

    public WorldUtilCap(World world) {}

    public void addChargedEggEntity(EggEntity egg) {
        chargedEggs.add(egg);
    }

    // the charged egg a chicken just hatched from: the first one within 2 blocks of it
    public Optional<EggEntity> eggChargingChicken(Entity chicken) {
        Optional<EggEntity> egg = chargedEggs.stream().filter(e -> e.func_70068_e(chicken) <= 4).findFirst();
        egg.ifPresent(chargedEggs::remove);
        return egg;
    }
}
