// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.client.sound;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;

public class HamonSparksLoopSound {
    public static void playSparkSound(Entity entity, Vector3d pos, float volume) {}

    public static void playSparkSound(Entity entity, Vector3d pos, float volume, boolean clientHandled) {}
}
