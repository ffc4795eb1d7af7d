// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.world.ClientWorld;

public abstract class Particle {
    protected final ClientWorld field_187122_b;
    protected double field_187123_c, field_187124_d, field_187125_e;
    protected double field_187126_f, field_187127_g, field_187128_h;
    protected double field_187129_i, field_187130_j, field_187131_k;
    protected boolean field_187132_l;
    protected boolean field_190017_n = true;
    public boolean removed;
    protected int field_70546_d;
    /**
     * Fixed at 20 here; Minecraft picks a random lifetime.
     */
    protected int field_70547_e = 20;
    protected float field_70544_f = 0.1F;
    protected float field_70552_h = 1, field_70553_i = 1, field_70551_j = 1, field_82339_as = 1;

    protected Particle(ClientWorld world, double x, double y, double z, double xd, double yd, double zd) {
        field_187122_b = world;
        field_187123_c = field_187126_f = x;
        field_187124_d = field_187127_g = y;
        field_187125_e = field_187128_h = z;
        field_187129_i = xd;
        field_187130_j = yd;
        field_187131_k = zd;
    }

    /**
     * Motion here stays constant; Minecraft's tick also pulls down by gravity and multiplies
     * motion by 0.98 each tick.
     */
    public void func_189213_a() {
        field_187123_c = field_187126_f;
        field_187124_d = field_187127_g;
        field_187125_e = field_187128_h;
        if (field_70546_d++ >= field_70547_e) func_187112_i();
        else func_187110_a(field_187129_i, field_187130_j, field_187131_k);
    }

    // No collision: the particle just moves.
    public void func_187110_a(double dx, double dy, double dz) {
        field_187126_f += dx;
        field_187127_g += dy;
        field_187128_h += dz;
    }

    public void func_187112_i() { removed = true; }

    public void func_70538_b(float r, float g, float b) {
        field_70552_h = r; field_70553_i = g; field_70551_j = b;
    }

    public void func_217568_a(IAnimatedSprite sprite) {}

    protected int func_189214_a(float partialTick) { return 0; }

    public void func_225606_a_(IVertexBuilder buffer, ActiveRenderInfo camera, float partialTick) {}
}
