// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.client.render.entity.renderer;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/**
 * Nothing in this class draws model; only texPath is used, as the texture.
 */
public class SimpleEntityRenderer<T extends Entity, M extends EntityModel<T>> extends EntityRenderer<T> {
    protected final M model;
    protected final ResourceLocation texPath;

    public SimpleEntityRenderer(EntityRendererManager manager, M model, ResourceLocation texPath) {
        super(manager);
        this.model = model;
        this.texPath = texPath;
    }

    @Override
    public ResourceLocation func_110775_a(T entity) { return texPath; }
}
