// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.util;

public enum Direction {
    DOWN(Axis.Y, 0, -1, 0), UP(Axis.Y, 0, 1, 0), NORTH(Axis.Z, 0, 0, -1), SOUTH(Axis.Z, 0, 0, 1), WEST(Axis.X, -1, 0, 0), EAST(Axis.X, 1, 0, 0);

    private final Axis axis;
    private final int dx, dy, dz;

    Direction(Axis axis, int dx, int dy, int dz) { this.axis = axis; this.dx = dx; this.dy = dy; this.dz = dz; }

    public Axis func_176740_k() { return axis; }
    public int func_82601_c() { return dx; }
    public int func_96559_d() { return dy; }
    public int func_82599_e() { return dz; }
    public Direction func_176734_d() { return values()[ordinal() ^ 1]; }

    // horizontal facing for a yaw in degrees: 0 south, 90 west, 180 north, 270 east
    public static Direction func_176733_a(double yaw) {
        return new Direction[] {SOUTH, WEST, NORTH, EAST}[(int) Math.floor(yaw / 90.0 + 0.5) & 3];
    }

    public enum Axis { X, Y, Z }
}
