// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;

public abstract class LivingRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements IEntityRenderer<T, M> {
    protected M model;
    public final List<LayerRenderer<T, M>> layers = new ArrayList<>();

    protected LivingRenderer(EntityRendererManager manager, M model, float shadowRadius) {
        super(manager);
        this.model = model;
    }

    @Override
    public M func_217764_d() { return model; }

    public final boolean func_177094_a(LayerRenderer<T, M> layer) { return layers.add(layer); }

    public static int func_229117_c_(LivingEntity entity, float whiteOverlay) { return OverlayTexture.field_229196_a_; }

    protected void func_225621_a_(T entity, MatrixStack matrixStack, float ageInTicks, float yaw, float partialTick) {}

    protected void func_225620_a_(T entity, MatrixStack matrixStack, float partialTick) {}

    // Draws nothing itself, but runs the transforms and every layer as the real pass would.
    @Override
    public void func_225623_a_(T entity, float yaw, float partialTick, MatrixStack matrixStack, IRenderTypeBuffer buffer, int light) {
        matrixStack.func_227860_a_();
        func_225621_a_(entity, matrixStack, 0, yaw, partialTick);
        func_225620_a_(entity, matrixStack, partialTick);
        // Every layer gets zero for limb swing, age, yaw and pitch, and the model itself is never
        // posed or drawn; Minecraft passes the entity's real values.
        for (LayerRenderer<T, M> layer : layers) {
            layer.func_225628_a_(matrixStack, buffer, light, entity, 0, 0, partialTick, 0, 0, 0);
        }
        matrixStack.func_227865_b_();
        super.func_225623_a_(entity, yaw, partialTick, matrixStack, buffer, light);
    }
}
