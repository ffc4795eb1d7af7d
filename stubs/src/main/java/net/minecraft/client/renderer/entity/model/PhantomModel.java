// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.client.renderer.entity.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.entity.Entity;

public class PhantomModel<T extends Entity> extends EntityModel<T> {
    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float yaw, float pitch) {}

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int light, int overlay, float r, float g, float b, float a) {}
}
