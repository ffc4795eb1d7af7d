// Stand-in of Forge 1.16.5: written from the addon's calls, not the real code.
package net.minecraftforge.fml.client.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;

public class RenderingRegistry {
    public static final Map<EntityType<?>, IRenderFactory<?>> FACTORIES = new LinkedHashMap<>();

    // Records the factory and puts the renderer it makes into the renderer manager's map at once.
    public static <T extends Entity> void registerEntityRenderingHandler(EntityType<T> type, IRenderFactory<? super T> factory) {
        FACTORIES.put(type, factory);
        EntityRendererManager manager = Minecraft.func_71410_x().func_175598_ae();
        manager.field_78729_o.put(type, factory.createRenderFor(manager));
    }
}
