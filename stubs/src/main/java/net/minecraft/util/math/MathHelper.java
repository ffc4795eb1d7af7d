// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.util.math;

public class MathHelper {
    public static int func_76128_c(double v) { return (int) Math.floor(v); }
    public static int func_76143_f(double v) { return (int) Math.ceil(v); }
    public static float func_76129_c(float v) { return (float) Math.sqrt(v); }
    public static float func_76133_a(double v) { return (float) Math.sqrt(v); }
    /**
     * Exact Math.sin here; Minecraft's sin and cos read a precomputed lookup table, so its results
     * differ slightly.
     */
    public static float func_76126_a(float rad) { return (float) Math.sin(rad); }
    public static float func_76134_b(float rad) { return (float) Math.cos(rad); }
    public static float func_76135_e(float v) { return Math.abs(v); }
    public static float func_76131_a(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
    /**
     * Exact Math.atan2 here; Minecraft's own is a table-based approximation.
     */
    public static double func_181159_b(double y, double x) { return Math.atan2(y, x); }
    public static float func_219799_g(float delta, float from, float to) { return from + delta * (to - from); }

    // wraps an angle into [-180, 180)
    public static float func_76142_g(float deg) { return (float) func_76142_g((double) deg); }
    public static double func_76142_g(double deg) {
        double d = deg % 360.0;
        if (d >= 180.0) d -= 360.0;
        if (d < -180.0) d += 360.0;
        return d;
    }

    public static float func_203300_b(float value, float target, float step) {
        step = Math.abs(step);
        return value < target ? Math.min(value + step, target) : Math.max(value - step, target);
    }

    public static float func_203301_d(float a, float b) { return Math.abs(func_76142_g(b - a)); }

    public static float func_203303_c(float current, float target, float step) {
        return func_203300_b(current, current + func_76142_g(target - current), step);
    }
}
