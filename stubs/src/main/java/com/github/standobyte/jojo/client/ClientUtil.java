// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;

public class ClientUtil {
    public static Entity getEntityById(int id) {
        ClientWorld world = Minecraft.func_71410_x().field_71441_e;
        return world == null ? null : world.func_73045_a(id);
    }

    public static PlayerEntity getClientPlayer() { return Minecraft.func_71410_x().field_71439_g; }

    // The stand-in camera always looks through the client player.
    public static Entity getCameraEntity() { return Minecraft.func_71410_x().field_71439_g; }

    public static float[] rgb(int color) {
        return new float[] {(color >> 16 & 0xFF) / 255F, (color >> 8 & 0xFF) / 255F, (color & 0xFF) / 255F};
    }
}
