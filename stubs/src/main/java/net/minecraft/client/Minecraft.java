// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.client;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.client.renderer.FirstPersonRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.world.ClientWorld;

public class Minecraft {
    private static Minecraft instance;
    public ClientPlayerEntity field_71439_g;
    public ClientWorld field_71441_e;
    public final ParticleManager field_71452_i = new ParticleManager();
    private final EntityRendererManager renderManager = new EntityRendererManager();
    private final FirstPersonRenderer firstPersonRenderer = new FirstPersonRenderer();
    private final TextureManager textureManager = new TextureManager();

    public static Minecraft func_71410_x() {
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    /**
     * Always false in this stub; in Minecraft it is true while a single-player game is paused.
     */
    public boolean func_147113_T() { return false; }

    public EntityRendererManager func_175598_ae() { return renderManager; }

    public FirstPersonRenderer func_175597_ag() { return firstPersonRenderer; }

    public TextureManager func_110434_K() { return textureManager; }
}
