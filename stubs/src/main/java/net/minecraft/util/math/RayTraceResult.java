// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.util.math;

import net.minecraft.util.math.vector.Vector3d;

public abstract class RayTraceResult {
    protected final Vector3d location;

    protected RayTraceResult(Vector3d location) { this.location = location; }

    public abstract Type func_216346_c();
    public Vector3d func_216347_e() { return location; }

    public enum Type { MISS, BLOCK, ENTITY }
}
