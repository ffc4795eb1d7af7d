// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.entity;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.EggEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.entity.projectile.SnowballEntity;
import net.minecraft.world.World;

public class EntityType<T extends Entity> extends net.minecraftforge.registries.ForgeRegistryEntry<EntityType<?>> {
    public static final EntityType<SnowballEntity> field_200746_al = Builder.<SnowballEntity>func_220322_a(SnowballEntity::new, EntityClassification.MISC).func_220321_a(0.25F, 0.25F).func_206830_a("snowball");
    public static final EntityType<EggEntity> field_200751_aq = Builder.<EggEntity>func_220322_a(EggEntity::new, EntityClassification.MISC).func_220321_a(0.25F, 0.25F).func_206830_a("egg");
    public static final EntityType<PotionEntity> field_200754_at = Builder.<PotionEntity>func_220322_a(PotionEntity::new, EntityClassification.MISC).func_220321_a(0.25F, 0.25F).func_206830_a("potion");
    // Types the host uses to make players, dropped items and a plain mob.
    public static final EntityType<PlayerEntity> PLAYER = Builder.<PlayerEntity>func_220322_a(null, EntityClassification.MISC).func_220321_a(0.6F, 1.8F).func_206830_a("player");
    public static final EntityType<ItemEntity> ITEM = Builder.<ItemEntity>func_220322_a(null, EntityClassification.MISC).func_220321_a(0.25F, 0.25F).func_206830_a("item");
    public static final EntityType<IronGolemEntity> IRON_GOLEM = Builder.<IronGolemEntity>func_220322_a(IronGolemEntity::new, EntityClassification.MISC).func_220321_a(1.4F, 2.7F).func_206830_a("iron_golem");

    final EntitySize dimensions;
    final boolean fireImmune;
    private final String id;

    private EntityType(EntitySize dimensions, boolean fireImmune, String id) {
        this.dimensions = dimensions;
        this.fireImmune = fireImmune;
        this.id = id;
    }

    @Override
    public String toString() { return id; }

    public interface IFactory<T extends Entity> {
        T create(EntityType<T> type, World world);
    }

    // The stand-in spawns no entity by its type, so the factory is not kept.
    public static class Builder<T extends Entity> {
        private EntitySize dimensions = new EntitySize(0.6F, 1.8F);
        private boolean fireImmune;

        public static <T extends Entity> Builder<T> func_220322_a(IFactory<T> factory, EntityClassification classification) { return new Builder<>(); }

        public Builder<T> func_220321_a(float width, float height) {
            dimensions = new EntitySize(width, height);
            return this;
        }

        public Builder<T> func_220320_c() {
            fireImmune = true;
            return this;
        }

        public Builder<T> func_200705_b() { return this; }

        /**
         * This option, like the update interval and velocity-update flag below, is ignored here;
         * Minecraft and Forge keep them on the built type for entity tracking.
         */
        public Builder<T> func_233606_a_(int range) { return this; }

        public Builder<T> setUpdateInterval(int interval) { return this; }

        public Builder<T> setShouldReceiveVelocityUpdates(boolean value) { return this; }

        public EntityType<T> func_206830_a(String id) { return new EntityType<>(dimensions, fireImmune, id); }
    }
}
