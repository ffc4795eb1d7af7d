// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.EntityType;

public class EntityRendererManager {
    public final Map<EntityType<?>, EntityRenderer<?>> field_78729_o = new HashMap<>();
    private final Map<String, PlayerRenderer> skinMap = new HashMap<>();

    public EntityRendererManager() {
        skinMap.put("default", new PlayerRenderer(this, false));
        skinMap.put("slim", new PlayerRenderer(this, true));
    }

    public Map<String, PlayerRenderer> getSkinMap() { return skinMap; }
}
