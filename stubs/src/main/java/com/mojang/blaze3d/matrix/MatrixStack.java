// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package com.mojang.blaze3d.matrix;

import net.minecraft.util.math.vector.Matrix3f;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Quaternion;

// Transforms are not computed; only the push/pop depth is kept.
public class MatrixStack {
    public int depth;
    private static final Entry ENTRY = new Entry();

    public void func_227860_a_() { depth++; }

    public void func_227865_b_() {
        if (depth == 0) throw new IllegalStateException("pop without push");
        depth--;
    }

    public void func_227861_a_(double x, double y, double z) {}

    public void func_227862_a_(float x, float y, float z) {}

    public void func_227863_a_(Quaternion rotation) {}

    public Entry func_227866_c_() { return ENTRY; }

    public static class Entry {
        public Matrix4f func_227870_a_() { return null; }

        public Matrix3f func_227872_b_() { return null; }
    }
}
