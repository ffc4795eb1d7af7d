/*
 * A spark that follows an entity and moves as an offset from it. The constructor picks a random
 * direction and scales it to a small speed. It then adds part of the given speed and sets size,
 * lifetime and sprite. Each tick, tickSpeed adds the velocity to the offset, then applies drag and
 * gravity.
 */
package com.mideza.rotp_ul.client.particles;

import com.github.standobyte.jojo.client.particle.custom.EntityOffsetParticle;

import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.particles.ParticleType;
import net.minecraft.util.math.MathHelper;

public class UltimateHamonSparkEntityOffsetParticle extends EntityOffsetParticle {

    public UltimateHamonSparkEntityOffsetParticle(ClientWorld world, Entity follow, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, ParticleType<?> sparkParticleType) {
        super(world, follow, x, y, z);
        // Each velocity component starts uniform in [-0.4, 0.4).
        this.field_187129_i = (Math.random() * 2.0 - 1.0) * 0.4;
        this.field_187130_j = (Math.random() * 2.0 - 1.0) * 0.4;
        this.field_187131_k = (Math.random() * 2.0 - 1.0) * 0.4;
        // The sum of two randoms plus 1, times 0.15, gives 0.15 to 0.45.
        double speed = (Math.random() + Math.random() + 1.0) * 0.15;
        double length = MathHelper.func_76133_a(this.field_187129_i * this.field_187129_i + this.field_187130_j * this.field_187130_j + this.field_187131_k * this.field_187131_k);
        // Normalising by length keeps only the direction. Times speed * 0.4, the speed is 0.06 to 0.18,
        // plus 0.1 upward on y.
        this.field_187129_i = this.field_187129_i / length * speed * 0.4;
        this.field_187130_j = this.field_187130_j / length * speed * 0.4 + 0.1;
        this.field_187131_k = this.field_187131_k / length * speed * 0.4;
        this.func_70538_b(1.0F, 1.0F, 1.0F);

        // Shrinks the random part tenfold, to 0.006–0.018, and the upward push to 0.01, before the
        // caller's speed is added.
        this.field_187129_i *= 0.1;
        this.field_187130_j *= 0.1;
        this.field_187131_k *= 0.1;

        // 40% of the given speed is added, so a ySpeed of 0.5 adds 0.2.
        this.field_187129_i += xSpeed * 0.4;
        this.field_187130_j += ySpeed * 0.4;
        this.field_187131_k += zSpeed * 0.4;

        this.field_70544_f *= 0.75F;
        // 6 divided by a value in [0.6, 1.4) gives a lifetime of 4 to 10 ticks, so the floor of 1
        // is never reached.
        this.field_70547_e = Math.max((int)(6.0 / (Math.random() * 0.8 + 0.6)), 1);
        this.field_190017_n = false;
        this.field_82339_as = 1.0F;
        // The sprite set is looked up by the particle type passed in.
        this.func_217568_a(CustomParticles.getSavedSpriteSet(sparkParticleType));
    }

    @Override
    protected void tickSpeed() {
        // Moves the offset from the followed entity, not a world position, so the spark stays
        // relative to the entity.
        this.offset = this.offset.func_72441_c(field_187129_i, field_187130_j, field_187131_k);
        this.field_187129_i *= 0.7;
        this.field_187130_j *= 0.7;
        this.field_187131_k *= 0.7;
        // After 0.7 drag, gravity takes 0.02, so a y velocity of 0.1 becomes 0.05.
        this.field_187130_j -= 0.02;
        // When field_187132_l is set, horizontal velocity is damped twice, to 0.49 of its value
        // per tick.
        if (this.field_187132_l) {
            this.field_187129_i *= 0.7;
            this.field_187131_k *= 0.7;
        }

    }

    protected int func_189214_a(float partialTick) {
        // Ignores partialTick and returns the same constant each frame.
        return 15728880;
    }
}
