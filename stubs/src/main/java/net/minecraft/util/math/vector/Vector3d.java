// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.util.math.vector;

import net.minecraft.util.math.BlockPos;

public class Vector3d {
    public static final Vector3d field_186680_a = new Vector3d(0, 0, 0);
    public final double field_72450_a, field_72448_b, field_72449_c;

    public Vector3d(double x, double y, double z) { field_72450_a = x; field_72448_b = y; field_72449_c = z; }

    public static Vector3d func_237489_a_(BlockPos p) { return new Vector3d(p.func_177958_n() + 0.5, p.func_177956_o() + 0.5, p.func_177952_p() + 0.5); }
    public static Vector3d func_237491_b_(BlockPos p) { return new Vector3d(p.func_177958_n(), p.func_177956_o(), p.func_177952_p()); }
    public static Vector3d func_237492_c_(BlockPos p) { return new Vector3d(p.func_177958_n() + 0.5, p.func_177956_o(), p.func_177952_p() + 0.5); }

    // unit look vector from pitch and yaw in degrees; yaw 0 looks along +z, positive pitch looks down
    public static Vector3d func_189986_a(float pitch, float yaw) {
        double p = Math.toRadians(pitch), y = Math.toRadians(yaw);
        // Computed in double with Math.sin and Math.cos; Minecraft works in float through
        // MathHelper's table, so results differ slightly.
        return new Vector3d(-Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p));
    }

    public double func_82615_a() { return field_72450_a; }
    public double func_82617_b() { return field_72448_b; }
    public double func_82616_c() { return field_72449_c; }
    public Vector3d func_72441_c(double x, double y, double z) { return new Vector3d(field_72450_a + x, field_72448_b + y, field_72449_c + z); }
    public Vector3d func_178787_e(Vector3d v) { return func_72441_c(v.field_72450_a, v.field_72448_b, v.field_72449_c); }
    public Vector3d func_178786_a(double x, double y, double z) { return func_72441_c(-x, -y, -z); }
    public Vector3d func_178788_d(Vector3d v) { return func_178786_a(v.field_72450_a, v.field_72448_b, v.field_72449_c); }
    public Vector3d func_72444_a(Vector3d to) { return to.func_178788_d(this); }
    public Vector3d func_186678_a(double f) { return new Vector3d(field_72450_a * f, field_72448_b * f, field_72449_c * f); }
    public Vector3d func_216371_e() { return func_186678_a(-1); }
    public double func_72430_b(Vector3d v) { return field_72450_a * v.field_72450_a + field_72448_b * v.field_72448_b + field_72449_c * v.field_72449_c; }
    public double func_189985_c() { return func_72430_b(this); }
    public double func_72433_c() { return Math.sqrt(func_189985_c()); }
    public Vector3d func_72432_b() { double l = func_72433_c(); return l < 1.0E-4 ? field_186680_a : func_186678_a(1 / l); }
    public double func_186679_c(double x, double y, double z) { return func_72436_e(new Vector3d(x, y, z)); }
    public double func_72436_e(Vector3d v) { return func_178788_d(v).func_189985_c(); }

    @Override public boolean equals(Object o) {
        if (!(o instanceof Vector3d)) return false;
        Vector3d v = (Vector3d) o;
        return Double.compare(v.field_72450_a, field_72450_a) == 0 && Double.compare(v.field_72448_b, field_72448_b) == 0 && Double.compare(v.field_72449_c, field_72449_c) == 0;
    }
    @Override public int hashCode() { return java.util.Objects.hash(field_72450_a, field_72448_b, field_72449_c); }
    @Override public String toString() { return "(" + field_72450_a + ", " + field_72448_b + ", " + field_72449_c + ")"; }
}
