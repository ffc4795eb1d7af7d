/*
 * Recolours and retextures the actions HUD bars for users whose non-stand power is
 * ULTIMATE_LIFEFORM. All three injections share one per-renderer field. onRender, at the first
 * renderBarStart call inside render, stores the hamon charge as a fraction of the ULF maximum, or
 * -1 for any other power. changeTexture, at the head of render, binds the overlay texture when
 * that fraction is positive. changeColor, before the first drawBarElement in renderBar, sets the
 * draw colour from it. Because changeTexture runs before onRender in the same render call, it sees
 * the value stored by the previous call.
 */
package com.mideza.rotp_ul.mixin;

import com.github.standobyte.jojo.client.ClientUtil;
import com.github.standobyte.jojo.client.ui.actionshud.ActionsModeConfig;
import com.github.standobyte.jojo.client.ui.actionshud.ActionsOverlayGui;
import com.github.standobyte.jojo.client.ui.actionshud.BarsRenderer;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.github.standobyte.jojo.power.impl.stand.IStandPower;
import com.mideza.rotp_ul.init.AddonPowers;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = BarsRenderer.class, remap = false)
public class BarsRendererMixin {

    /**
     * -1 marks a user without the ULF power, and any other value is charge divided by max charge.
     * The exact comparison with -1.0F holds because the field is only ever assigned that literal
     * or that ratio.
     */
    @Unique
    public float ultimateLifeformRipplesOfThePast$hamonCharge = -1.0F;

    @Inject(method = "renderBar", at = @At(value = "INVOKE", target = "Lcom/github/standobyte/jojo/client/ui/actionshud/BarsRenderer;drawBarElement(Lcom/mojang/blaze3d/matrix/MatrixStack;IIIIII)V", ordinal = 0))
    private void changeColor(MatrixStack matrixStack, int x, int y, ActionsOverlayGui.Alignment alignment,
            int texX, int texY, int width, int length, int fill, int barColor, float barAlpha, int borderTexX,
            int borderTexY, int scaleTexX, int scaleTexY, int tranclucentFill, int cost1Fill, int cost2Fill,
            float costTick, boolean fillEffect, BarsRenderer.BarType barType, float partialTick,
            CallbackInfo ci) {
        float[] rgb = ClientUtil.rgb(barColor);
        // Any recorded charge, including 0, replaces the bar's own colour with 0xFFFF00. This runs
        // for whatever barType renderBar is drawing.
        if (ultimateLifeformRipplesOfThePast$hamonCharge != -1.0F) {
            rgb = ClientUtil.rgb(0xFFFF00);
        }
        // Green is lowered by 0.2 whether or not the colour was replaced. Alpha follows the charge
        // once it is above 0, so a fuller charge draws more opaque: at charge 0.5 the call is
        // color4f(r, g - 0.2, b, 0.5). At 0 or -1 the bar keeps barAlpha.
        RenderSystem.color4f(rgb[0], rgb[1] - 0.2F, rgb[2], ultimateLifeformRipplesOfThePast$hamonCharge <= 0
            ? barAlpha
            : ultimateLifeformRipplesOfThePast$hamonCharge);
    }

    @Inject(method = "render", at = @At("HEAD"))
    private void changeTexture(MatrixStack matrixStack, int x, int y, ActionsOverlayGui.Alignment alignment,
            ActionsModeConfig<?> currentMode, ActionsModeConfig<INonStandPower> nonStandMode,
            ActionsModeConfig<IStandPower> standMode, int tickCounter,
            float partialTick, Minecraft mc, CallbackInfo ci) {
        if (nonStandMode.getPower().getType() == AddonPowers.ULTIMATE_LIFEFORM.get()) {
            // The overlay is bound only for a positive stored charge; otherwise the texture
            // already bound stays in place.
            if (ultimateLifeformRipplesOfThePast$hamonCharge > 0) {
                mc.func_110434_K().func_110577_a(new ResourceLocation("rotp_ul","textures/gui/ulf_overlay.png"));
            }
        }
    }

    @Inject(method = "render", at = @At(value = "INVOKE", target = "Lcom/github/standobyte/jojo/client/ui/actionshud/BarsRenderer;renderBarStart(Lcom/mojang/blaze3d/matrix/MatrixStack;Lcom/github/standobyte/jojo/client/ui/actionshud/BarsRenderer$BarType;ZIFFFFFFFFIF)V", ordinal = 0, remap = false))
    private void onRender(MatrixStack matrixStack, int x, int y, ActionsOverlayGui.Alignment alignment,
            ActionsModeConfig<?> currentMode, ActionsModeConfig<INonStandPower> nonStandMode,
            ActionsModeConfig<IStandPower> standMode, int tickCounter,
            float partialTick, Minecraft mc, CallbackInfo ci) {
        if (nonStandMode.getPower().getType() == AddonPowers.ULTIMATE_LIFEFORM.get()) {
            // When getTypeSpecificData yields an empty Optional, the field keeps its previous
            // value. Casting the numerator to float keeps the quotient fractional even if both
            // getters return integers: 30 of 60 gives 0.5.
            nonStandMode.getPower()
                    .getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get())
                    .ifPresent(data -> ultimateLifeformRipplesOfThePast$hamonCharge = (float) data.getHamonCharge()
                            / data.getMaxULFHamonCharge());
        } else {
            ultimateLifeformRipplesOfThePast$hamonCharge = -1.0F;
        }
    }

}
