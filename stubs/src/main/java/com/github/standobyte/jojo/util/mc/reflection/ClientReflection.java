// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.util.mc.reflection;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.FirstPersonRenderer;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.util.HandSide;

// first-person hand rendering: nothing is drawn in the stand-in
public class ClientReflection {

    public static float getMainHandHeight(FirstPersonRenderer renderer) {
        return 1;
    }

    public static float getMainHandHeightPrev(FirstPersonRenderer renderer) {
        return 1;
    }

    public static float getOffHandHeight(FirstPersonRenderer renderer) {
        return 1;
    }

    public static float getOffHandHeightPrev(FirstPersonRenderer renderer) {
        return 1;
    }

    public static void renderPlayerArm(MatrixStack matrixStack, IRenderTypeBuffer buffer, int light, float equipProgress,
            float swingProgress, HandSide side, FirstPersonRenderer renderer) {}
}
