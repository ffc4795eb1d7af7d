// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.client.ui.actionshud;

import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.github.standobyte.jojo.power.impl.stand.IStandPower;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;

// Draws nothing, but keeps the call chain render -> renderBarStart, renderBar -> drawBarElement
// that mixins inject into.
public class BarsRenderer {
    public void render(MatrixStack matrixStack, int x, int y, ActionsOverlayGui.Alignment alignment,
            ActionsModeConfig<?> currentMode, ActionsModeConfig<INonStandPower> nonStandMode,
            ActionsModeConfig<IStandPower> standMode, int tickCounter, float partialTick, Minecraft mc) {
        renderBarStart(matrixStack, BarType.ENERGY, alignment == ActionsOverlayGui.Alignment.RIGHT, 0xFFFFFF,
                1, 0, 0, 0, 0, 0, 0, 0, tickCounter, partialTick);
        // renderBar gets width 100, length 100 and texture offsets 0, and passes x, y, those
        // offsets and sizes straight to drawBarElement.
        renderBar(matrixStack, x, y, alignment, 0, 0, 100, 100, 0, 0xFFFFFF, 1, 0, 0, 0, 0, 0, 0, 0, 0, false,
                BarType.ENERGY, partialTick);
    }

    protected void renderBarStart(MatrixStack matrixStack, BarType barType, boolean rightAligned, int color, float alpha,
            float value, float maxValue, float cost1, float cost2, float translucentValue, float costTick, float fillEffect,
            int ticks, float partialTick) {}

    protected void renderBar(MatrixStack matrixStack, int x, int y, ActionsOverlayGui.Alignment alignment,
            int texX, int texY, int width, int length, int fill, int barColor, float barAlpha, int borderTexX,
            int borderTexY, int scaleTexX, int scaleTexY, int tranclucentFill, int cost1Fill, int cost2Fill,
            float costTick, boolean fillEffect, BarType barType, float partialTick) {
        drawBarElement(matrixStack, x, y, texX, texY, width, length);
    }

    protected void drawBarElement(MatrixStack matrixStack, int x, int y, int texX, int texY, int width, int height) {}

    public enum BarType { ENERGY }
}
