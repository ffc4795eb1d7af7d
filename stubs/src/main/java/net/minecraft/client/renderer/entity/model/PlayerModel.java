// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.client.renderer.entity.model;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends BipedModel<T> {
    public ModelRenderer field_178734_a = new ModelRenderer(this);
    public ModelRenderer field_178732_b = new ModelRenderer(this);

    public PlayerModel(float inflate, boolean slim) { super(inflate); }
}
