// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.client.render.entity.model.ownerbound.repeating;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

public abstract class RepeatingModel<T extends Entity> extends EntityModel<T> {
    protected abstract ModelRenderer getMainPart();

    protected abstract float getMainPartLength();

    protected abstract ModelRenderer getRepeatingPart();

    protected abstract float getRepeatingPartLength();

    /**
     * Both overrides are empty: nothing is drawn and the part getters are never called.
     */
    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float yaw, float pitch) {}

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int light, int overlay, float r, float g, float b, float a) {}
}
