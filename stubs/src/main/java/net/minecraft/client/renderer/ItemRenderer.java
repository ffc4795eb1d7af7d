// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.IVertexBuilder;

public class ItemRenderer {
    public static IVertexBuilder func_239386_a_(IRenderTypeBuffer buffer, RenderType type, boolean noEntity, boolean glint) {
        return buffer.getBuffer(type);
    }
}
