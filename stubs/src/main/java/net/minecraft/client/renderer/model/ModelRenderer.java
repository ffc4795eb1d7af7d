// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.client.renderer.model;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;

public class ModelRenderer {
    public float x, y, z;
    public float field_78795_f, field_78796_g, field_78808_h;
    public boolean field_78806_j = true;
    public int boxes;
    public final List<ModelRenderer> children = new ArrayList<>();

    public ModelRenderer(EntityModel<?> model) {}

    public void func_78793_a(float x, float y, float z) {
        this.x = x; this.y = y; this.z = z;
    }

    public void func_78792_a(ModelRenderer child) { children.add(child); }

    public ModelRenderer func_78784_a(int texX, int texY) { return this; }

    public ModelRenderer func_228303_a_(float x, float y, float z, float w, float h, float d, float inflate, boolean mirror) {
        boxes++;
        return this;
    }

    /**
     * Draws nothing here, unlike Minecraft's ModelRenderer, which renders its boxes and children.
     */
    public void func_228309_a_(MatrixStack matrixStack, IVertexBuilder buffer, int light, int overlay, float r, float g, float b, float a) {}
}
