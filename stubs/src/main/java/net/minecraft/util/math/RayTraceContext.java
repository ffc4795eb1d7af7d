// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;

public class RayTraceContext {
    private final Vector3d from, to;

    public RayTraceContext(Vector3d from, Vector3d to, BlockMode block, FluidMode fluid, Entity entity) {
        this.from = from; this.to = to;
    }

    public Vector3d getFrom() { return from; }
    public Vector3d getTo() { return to; }

    public enum BlockMode { COLLIDER, OUTLINE, VISUAL }
    public enum FluidMode { NONE, SOURCE_ONLY, ANY }
}
