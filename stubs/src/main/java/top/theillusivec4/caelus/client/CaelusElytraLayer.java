// Stand-in of Caelus: written from the addon's calls, not the real code.
package top.theillusivec4.caelus.client;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.item.ItemStack;

public class CaelusElytraLayer extends LayerRenderer<AbstractClientPlayerEntity, PlayerModel<AbstractClientPlayerEntity>> {
    public CaelusElytraLayer(IEntityRenderer<AbstractClientPlayerEntity, PlayerModel<AbstractClientPlayerEntity>> renderer) {
        super(renderer);
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int light, AbstractClientPlayerEntity entity,
            float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float yaw, float pitch) {
        render(matrixStack, buffer, light, entity, limbSwing, limbSwingAmount, partialTick, ageInTicks, yaw, pitch);
    }

    /**
     * The body is empty in this stub, so nothing is drawn, unlike the Caelus layer, which renders
     * the elytra on the player.
     */
    public void render(MatrixStack matrixStack, IRenderTypeBuffer buffer, int light, AbstractClientPlayerEntity entity,
            float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float yaw, float pitch) {}

    public boolean shouldRender(ItemStack stack, AbstractClientPlayerEntity entity) { return false; }
}
