// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.client.render.entity.renderer.damaging.extending;

import com.github.standobyte.jojo.client.render.entity.renderer.SimpleEntityRenderer;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class ExtendingEntityRenderer<T extends Entity, M extends EntityModel<T>> extends SimpleEntityRenderer<T, M> {
    public ExtendingEntityRenderer(EntityRendererManager manager, M model, ResourceLocation texPath) {
        super(manager, model, texPath);
    }
}
