// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.client.renderer.entity.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;

public class BipedModel<T extends LivingEntity> extends EntityModel<T> implements IHasArm {
    public ModelRenderer field_78116_c = new ModelRenderer(this);
    public ModelRenderer field_178723_h = new ModelRenderer(this);
    public ModelRenderer field_178724_i = new ModelRenderer(this);
    public boolean field_228270_o_;

    public BipedModel(float inflate) {}

    /**
     * Copies only two flags here; Minecraft also copies arm poses and every body part's angles.
     */
    public void func_217148_a(BipedModel<T> other) {
        func_217111_a(other);
        other.field_228270_o_ = field_228270_o_;
    }

    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float yaw, float pitch) {}

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int light, int overlay, float r, float g, float b, float a) {}
}
