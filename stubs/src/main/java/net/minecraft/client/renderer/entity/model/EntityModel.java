// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.client.renderer.entity.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class EntityModel<T extends Entity> {
    public int field_78090_t = 64;
    public int field_78089_u = 32;
    public boolean field_217114_e;

    public RenderType func_228282_a_(ResourceLocation texture) { return RenderType.func_228644_e_(texture); }

    public abstract void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float yaw, float pitch);

    public abstract void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int light, int overlay, float r, float g, float b, float a);

    public void func_212843_a_(T entity, float limbSwing, float limbSwingAmount, float partialTick) {}

    /**
     * Copies one flag here; Minecraft also copies swing progress and the sitting state.
     */
    public void func_217111_a(EntityModel<T> other) { other.field_217114_e = field_217114_e; }
}
