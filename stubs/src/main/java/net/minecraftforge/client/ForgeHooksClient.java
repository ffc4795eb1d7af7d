// Stand-in of Forge 1.16.5: written from the addon's calls, not the real code.
package net.minecraftforge.client;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.common.MinecraftForge;

public class ForgeHooksClient {
    // Posts RenderHandEvent; true when a listener canceled it.
    public static boolean renderSpecificFirstPersonHand(Hand hand, MatrixStack matrixStack, IRenderTypeBuffer buffers, int light, float partialTicks,
            float interpolatedPitch, float swingProgress, float equipProgress, ItemStack stack) {
        return MinecraftForge.EVENT_BUS.post(new RenderHandEvent(hand, matrixStack, buffers, light, partialTicks, interpolatedPitch));
    }
}
