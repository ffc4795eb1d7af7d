// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package com.mojang.blaze3d.vertex;

import net.minecraft.util.math.vector.Matrix3f;
import net.minecraft.util.math.vector.Matrix4f;

/**
 * Every method here is a default that returns this or does nothing, so no vertex data is kept,
 * unlike Minecraft's builders, which record each vertex.
 */
public interface IVertexBuilder {
    default IVertexBuilder func_227888_a_(Matrix4f matrix, float x, float y, float z) { return this; }

    default IVertexBuilder func_225586_a_(int r, int g, int b, int a) { return this; }

    default IVertexBuilder func_225583_a_(float u, float v) { return this; }

    default IVertexBuilder func_227891_b_(int overlay) { return this; }

    default IVertexBuilder func_227886_a_(int light) { return this; }

    default IVertexBuilder func_227887_a_(Matrix3f normal, float x, float y, float z) { return this; }

    default void func_181675_d() {}
}
