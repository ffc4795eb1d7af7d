// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.util.general;

import net.minecraft.util.math.vector.Vector2f;
import net.minecraft.util.math.vector.Vector3d;

public class MathUtil {

    public static int round(double value) {
        return (int) Math.round(value);
    }

    // a random (xRot, yRot) offset in degrees, inside a circle of the given radius, at an angle in [0, maxAngle)
    public static Vector2f xRotYRotOffsets(double maxAngle, double radius) {
        double angle = Math.random() * maxAngle;
        double r = Math.random() * radius;
        return new Vector2f((float) (Math.sin(angle) * r), (float) (Math.cos(angle) * r));
    }

    public static float yRotDegFromVec(Vector3d vec) {
        return (float) -Math.toDegrees(Math.atan2(vec.field_72450_a, vec.field_72449_c));
    }
}
