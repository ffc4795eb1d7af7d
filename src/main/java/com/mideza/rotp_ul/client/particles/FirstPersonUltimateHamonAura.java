/*
 * Draws a client-side Hamon glow on the first-person arms as small textured squares in each arm's
 * model space. Only one instance exists, made by init() and returned by getInstance(). add()
 * spawns a pair of particles, one per hand, for known aura types. tick() ages them and drops the
 * expired ones. renderParticles() draws one hand's list, where each square rises with its age and
 * fades out. Both add() and renderParticles() use the shared per-hand lists.
 */
package com.mideza.rotp_ul.client.particles;

import com.mideza.rotp_ul.init.InitParticles;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.HandSide;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Matrix3f;
import net.minecraft.util.math.vector.Matrix4f;

/**
 * The Hamon aura around the player's own arms in first person, where world particles are not
 * seen. Each aura particle is a small fading square that drifts up the arm.
 */
public class FirstPersonUltimateHamonAura {
    /**
     * Stays null until init() runs, so getInstance() returns null before that.
     */
    private static FirstPersonUltimateHamonAura instance = null;
    /**
     * Only these three particle types produce an aura; add() ignores any other type.
     */
    private final Map<IParticleData, ResourceLocation> textures = new HashMap<>();
    /**
     * The constructor fills one list for each hand, so particles.get(side) never returns null.
     */
    private final Map<HandSide, List<AuraParticle>> particles = new EnumMap<>(HandSide.class);
    private final Random random = new Random();

    private FirstPersonUltimateHamonAura() {
        textures.put(InitParticles.HAMON_AURA_GREEN.get(), new ResourceLocation("rotp_ul", "textures/particle/hamon_aura_green.png"));
        textures.put(InitParticles.HAMON_AURA_PURPLE.get(), new ResourceLocation("rotp_ul", "textures/particle/hamon_aura_purple.png"));
        textures.put(InitParticles.HAMON_AURA_RAINBOW.get(), new ResourceLocation("rotp_ul", "textures/particle/hamon_aura_rainbow.png"));
        for (HandSide side : HandSide.values()) {
            particles.put(side, new ArrayList<>());
        }
    }

    /**
     * Calling this again keeps the first instance and its live particles.
     */
    public static void init() {
        if (instance == null) {
            instance = new FirstPersonUltimateHamonAura();
        }
    }

    public static FirstPersonUltimateHamonAura getInstance() {
        return instance;
    }

    /**
     * One particle on each arm. Particle types with no aura texture here are ignored.
     */
    public void add(IParticleData type) {
        // A type missing from the map gives null here, and nothing is added.
        ResourceLocation texture = textures.get(type);
        if (texture != null) {
            for (HandSide side : HandSide.values()) {
                // Each hand's particle is built separately, so the two get different random
                // positions, sizes and lifetimes.
                particles.get(side).add(new AuraParticle(texture, side, random));
            }
        }
    }

    public void tick() {
        // Age goes up before the comparison, so a particle with lifetime 10 is drawn with ages 0
        // to 9 and removed on its tenth tick.
        particles.values().forEach(list -> list.removeIf(particle -> ++particle.age >= particle.lifetime));
    }

    public void renderParticles(MatrixStack matrixStack, IRenderTypeBuffer buffer, HandSide side) {
        for (AuraParticle particle : particles.get(side)) {
            // The buffer is chosen per particle because particles can carry different textures.
            IVertexBuilder vertexBuilder = buffer.getBuffer(RenderType.func_228644_e_(particle.texture));
            // This call and the one at the end of the loop bracket the translation, so each
            // particle's offset applies only to its own square.
            matrixStack.func_227860_a_();
            // Model space of the arm: y points down the arm, so drifting up lowers y.
            matrixStack.func_227861_a_(particle.x, particle.y - particle.age * 0.02, particle.z);
            MatrixStack.Entry entry = matrixStack.func_227866_c_();
            Matrix4f matrix = entry.func_227870_a_();
            Matrix3f normal = entry.func_227872_b_();
            float size = particle.size;
            // Fades out over its lifetime.
            int alpha = (int) (255 * (1.0F - (float) particle.age / particle.lifetime));
            // size is a half-width. The four corners go round the square in order, each paired
            // with the matching texture corner, so the square is 2 × size wide.
            addVertex(vertexBuilder, matrix, normal, -size, -size, alpha, 0, 1);
            addVertex(vertexBuilder, matrix, normal, size, -size, alpha, 1, 1);
            addVertex(vertexBuilder, matrix, normal, size, size, alpha, 1, 0);
            addVertex(vertexBuilder, matrix, normal, -size, size, alpha, 0, 0);
            matrixStack.func_227865_b_();
        }
    }

    /**
     * Every vertex is white with only alpha varying. It uses a fixed light constant rather than a
     * light value from the caller, and its normal faces along -z.
     */
    private static void addVertex(IVertexBuilder vertexBuilder, Matrix4f matrix, Matrix3f normal, float x, float y, int alpha, float u, float v) {
        vertexBuilder.func_227888_a_(matrix, x, y, 0)
                .func_225586_a_(255, 255, 255, alpha)
                .func_225583_a_(u, v)
                .func_227891_b_(OverlayTexture.field_229196_a_)
                .func_227886_a_(15728880)
                .func_227887_a_(normal, 0.0F, 0.0F, -1.0F)
                .func_181675_d();
    }

    /**
     * Position, size and lifetime are fixed at spawn; only age changes, and it is driven by
     * tick().
     */
    private static class AuraParticle {
        private final ResourceLocation texture;
        private final double x;
        private final double y;
        private final double z;
        private final float size;
        private final int lifetime;
        private int age;

        private AuraParticle(ResourceLocation texture, HandSide side, Random random) {
            this.texture = texture;
            // Around the arm, which is 4 pixels wide and 12 long with its middle 6 pixels out
            // from the body's centre.
            double armX = (side == HandSide.RIGHT ? -6 : 6) / 16.0;
            // The spread is ±0.175 around the arm's middle. For the right arm, armX is -0.375, so
            // x falls between -0.55 and -0.2.
            this.x = armX + (random.nextDouble() - 0.5) * 0.35;
            // This gives a start point anywhere along the arm's 0 to 0.75 length.
            this.y = random.nextDouble() * 12 / 16.0;
            this.z = (random.nextDouble() - 0.5) * 0.35;
            // The half-width ranges from 0.03 to 0.06.
            this.size = 0.03F + random.nextFloat() * 0.03F;
            // Lifetimes run from 10 to 19 ticks.
            this.lifetime = 10 + random.nextInt(10);
        }
    }
}
