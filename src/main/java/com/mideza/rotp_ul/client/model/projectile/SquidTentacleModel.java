/*
 * Gives RepeatingModel the pieces of a tentacle: bone2 is the main part, and bone is the part
 * repeated along its length. The setup method first runs the parent's setup, then flips both parts
 * upside down for tentacles whose isRight is false.
 */
package com.mideza.rotp_ul.client.model.projectile;

import com.github.standobyte.jojo.client.render.entity.model.ownerbound.repeating.RepeatingModel;
import com.mideza.rotp_ul.entity.projectile.SquidTentacleProjectileEntity;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.model.ModelRenderer;

@SuppressWarnings({"rawtypes", "unchecked"})
public class SquidTentacleModel<T extends SquidTentacleProjectileEntity> extends RepeatingModel<T> {
    private final ModelRenderer bone2;
    private final ModelRenderer bone;

    public SquidTentacleModel() {
        this.field_78090_t = 32;
        this.field_78089_u = 32;

        this.bone2 = new ModelRenderer(this);
        // A 1 by 4 by 4 box uses 10 by 8 texture pixels, filling rows 0 to 7 at x 12. That is why
        // the next box starts at row 8.
        this.bone2.func_78784_a(12, 0).func_228303_a_(-0.5F, -2.0F, -9.0F, 1.0F, 4.0F, 4.0F, 0.0F, false);
        // Spans z -12 to -9, just ahead of the first box at -9 to -5, so the main part reaches
        // forward of the repeated segment.
        this.bone2.func_78784_a(12, 8).func_228303_a_(-0.5F, -1.0F, -12.0F, 1.0F, 2.0F, 3.0F, 0.0F, false);

        this.bone = new ModelRenderer(this);
        // The repeated segment runs z -5 to 5. Its 1 by 2 by 10 box uses 22 by 12 pixels, ending
        // at row 26 of the 32.
        this.bone.func_78784_a(0, 14).func_228303_a_(-0.5F, -1.0F, -5.0F, 1.0F, 2.0F, 10.0F, 0.0F, false);
    }


    @Nullable
    @Override
    protected ModelRenderer getMainPart() {
        return bone2;
    }

    @Override
    protected float getMainPartLength() {
        // Fixed lengths handed to RepeatingModel: 1 for the main part and 8 for each repeated
        // part.
        return 1;
    }

    @Override
    protected ModelRenderer getRepeatingPart() {
        return bone;
    }

    @Override
    protected float getRepeatingPartLength() {
        return 8;
    }

    @Override
    public void func_225597_a_(T entity, float walkAnimPos, float walkAnimSpeed, float ticks, float yRotationOffset, float xRotation) {
        super.func_225597_a_(entity, walkAnimPos, walkAnimSpeed, ticks, yRotationOffset, xRotation);
        // Rolls both parts by π (180°) on z, mirroring the tentacle top to bottom. Nothing here
        // resets that roll when isRight is true.
        if (!entity.isRight) {
            bone.field_78808_h = (float) (Math.toRadians(180));
            bone2.field_78808_h = (float) (Math.toRadians(180));
        }
    }
}
