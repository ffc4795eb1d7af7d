// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.power.impl.nonstand.type.pillarman;

import net.minecraft.entity.Entity;

public class PillarmanUtil {

    public static void sparkEffect(Entity entity, int particles) {}
}
