// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.client.renderer;

import net.minecraft.util.ResourceLocation;

public class RenderType {
    private static final RenderType CUTOUT = new RenderType(null);
    public final ResourceLocation texture;

    private RenderType(ResourceLocation texture) { this.texture = texture; }

    public static RenderType func_228644_e_(ResourceLocation texture) { return new RenderType(texture); }

    public static RenderType func_228641_d_() { return CUTOUT; }
}
