// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static final float[] color = {1, 1, 1, 1};

    public static void color4f(float r, float g, float b, float a) {
        color[0] = r; color[1] = g; color[2] = b; color[3] = a;
    }
}
