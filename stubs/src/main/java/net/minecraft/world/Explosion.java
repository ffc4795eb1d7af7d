// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.world;

import javax.annotation.Nullable;
import net.minecraft.entity.Entity;

public class Explosion {
    public final World world;
    @Nullable public final Entity source;
    public final double x, y, z;
    public final float radius;
    public final Mode mode;

    public Explosion(World world, @Nullable Entity source, double x, double y, double z, float radius, Mode mode) {
        this.world = world;
        this.source = source;
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
        this.mode = mode;
    }

    public enum Mode { NONE, BREAK, DESTROY }
}
