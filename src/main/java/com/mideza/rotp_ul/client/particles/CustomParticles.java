package com.mideza.rotp_ul.client.particles;

import com.github.standobyte.jojo.client.ClientUtil;
import com.github.standobyte.jojo.util.general.GeneralUtil;
import com.mideza.rotp_ul.init.InitParticles;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.IAnimatedSprite;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.BasicParticleType;
import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ParticleType;
import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3d;

/**
 * Client particle helpers. Some callers run on both sides, so every method first checks that it
 * is on the client and otherwise does nothing; the client-only work sits in {@link Client}, which
 * is not loaded before that check passes.
 */
public class CustomParticles {
    private static final Map<ParticleType<?>, IAnimatedSprite> SAVED_SPRITES = new HashMap<>();

    /**
     * Registers the rainbow spark and sendo factories once more, keeping the sprite sets that the particle
     * manager hands to them, so that particles made here without a factory can use those sprites.
     */
    public static void saveSprites(Minecraft mc) {
        mc.field_71452_i.func_215234_a(InitParticles.RAINBOW_HAMON_SPARK.get(), sprite -> {
            SAVED_SPRITES.put(InitParticles.RAINBOW_HAMON_SPARK.get(), sprite);
            return new UltimateHamonSparkParticle.Factory(sprite);
        });
        mc.field_71452_i.func_215234_a(InitParticles.RAINBOW_SENDO_HAMON.get(), sprite -> {
            SAVED_SPRITES.put(InitParticles.RAINBOW_SENDO_HAMON.get(), sprite);
            return new UltimateHamonSparkParticle.Factory(sprite);
        });
    }

    @Nullable
    public static IAnimatedSprite getSavedSpriteSet(ParticleType<?> type) {
        return SAVED_SPRITES.get(type);
    }

    /**
     * Rainbow sparks at the given point. With an entity they keep following it.
     */
    public static void createUltimateHamonSparkParticles(@Nullable Entity entity, double x, double y, double z, int count) {
        if (isClientSide(entity)) {
            Client.createSparks(entity, x, y, z, count, InitParticles.RAINBOW_HAMON_SPARK.get());
        }
    }

    /**
     * The client's copy of the sparks that the server sends out for a Hamon hit.
     */
    public static void createHamonSparkParticles(@Nullable Entity entity, double x, double y, double z, int count) {
        createUltimateHamonSparkParticles(entity, x, y, z, count);
    }

    /**
     * A sendo spark at the given point, shown only where a block face lies in its plane (across the given axis).
     */
    public static void createUltimateSendoHamonParticle(Entity entity, Vector3d pos, Direction.Axis axis) {
        if (isClientSide(entity)) {
            Client.createSendoSpark(entity, pos, axis);
        }
    }

    public static void createUltimateHamonAuraParticle(IParticleData type, LivingEntity user, double x, double y, double z) {
        // No aura around an invisible user.
        if (isClientSide(user) && !user.func_82150_aj()) {
            user.field_70170_p.func_195594_a(type, x, y, z, 0, 0, 0);
        }
    }

    /**
     * Feeds the aura drawn around the arms in first person; a fraction of a particle per tick is
     * a chance.
     */
    public static void summonUltimateHamonAuraParticlesFirstPerson(IParticleData type, LivingEntity user, float particlesPerTick) {
        if (isClientSide(user)) {
            Client.addFirstPersonAura(type, particlesPerTick);
        }
    }

    /**
     * Without an entity the side is told by the client player's world; there is none on a server.
     */
    private static boolean isClientSide(@Nullable Entity entity) {
        if (entity == null) {
            PlayerEntity clientPlayer = ClientUtil.getClientPlayer();
            return clientPlayer != null && clientPlayer.field_70170_p.func_201670_d();
        }
        return entity.field_70170_p.func_201670_d();
    }

    private static class Client {

        private static void createSparks(@Nullable Entity entity, double x, double y, double z, int count, BasicParticleType type) {
            Minecraft mc = Minecraft.func_71410_x();
            ClientWorld world = mc.field_71441_e;
            if (world == null) {
                return;
            }
            for (int i = 0; i < count; i++) {
                if (entity == null) {
                    world.func_195594_a(type, x, y, z, 0, 0, 0);
                }
                else {
                    mc.field_71452_i.func_78873_a(new UltimateHamonSparkEntityOffsetParticle(world, entity, x, y, z, 0, 0, 0, type));
                }
            }
        }

        private static void createSendoSpark(Entity entity, Vector3d pos, Direction.Axis axis) {
            UltimateSendoHamonParticle particle = new UltimateSendoHamonParticle((ClientWorld) entity.field_70170_p,
                    pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, 0, 0, 0, axis);
            particle.func_217568_a(getSavedSpriteSet(InitParticles.RAINBOW_SENDO_HAMON.get()));
            Minecraft.func_71410_x().field_71452_i.func_78873_a(particle);
        }

        private static void addFirstPersonAura(IParticleData type, float particlesPerTick) {
            FirstPersonUltimateHamonAura aura = FirstPersonUltimateHamonAura.getInstance();
            if (aura != null) {
                GeneralUtil.doFractionTimes(() -> aura.add(type), particlesPerTick);
            }
        }
    }
}
