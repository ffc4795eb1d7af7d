// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.util.math.vector;

public class Quaternion {
    public final float x, y, z, w;

    public Quaternion(Vector3f axis, float angle, boolean degrees) {
        double half = (degrees ? Math.toRadians(angle) : angle) / 2, s = Math.sin(half);
        x = (float) (axis.x * s); y = (float) (axis.y * s); z = (float) (axis.z * s); w = (float) Math.cos(half);
    }
}
