// Stand-in of Forge 1.16.5: written from the addon's calls, not the real code.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

/**
 * Unlike Forge's, no partial ticks, matrix stack, buffers or light are kept here.
 */
public class RenderLivingEvent<T extends LivingEntity, M extends EntityModel<T>> extends Event {
    private final T entity;
    private final LivingRenderer<T, M> renderer;

    public RenderLivingEvent(T entity, LivingRenderer<T, M> renderer) {
        this.entity = entity;
        this.renderer = renderer;
    }

    public T getEntity() { return entity; }

    public LivingRenderer<T, M> getRenderer() { return renderer; }

    public static class Pre<T extends LivingEntity, M extends EntityModel<T>> extends RenderLivingEvent<T, M> {
        public Pre(T entity, LivingRenderer<T, M> renderer) { super(entity, renderer); }
    }
}
