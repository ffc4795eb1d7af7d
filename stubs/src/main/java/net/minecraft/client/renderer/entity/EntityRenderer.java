// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class EntityRenderer<T extends Entity> {
    protected EntityRenderer(EntityRendererManager manager) {}

    public abstract ResourceLocation func_110775_a(T entity);

    public void func_225623_a_(T entity, float yaw, float partialTick, MatrixStack matrixStack, IRenderTypeBuffer buffer, int light) {}
}
