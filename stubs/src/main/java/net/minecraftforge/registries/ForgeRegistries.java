// Stand-in of Forge 1.16.5: written from the addon's calls, not the real code.
package net.minecraftforge.registries;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.item.Item;
import net.minecraft.particles.ParticleType;
import net.minecraft.potion.Effect;
import net.minecraft.potion.Potion;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.SoundEvent;

/**
 * Forge's class holds many more registries, such as enchantments and biomes; this stub declares
 * only these.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(Block.class, 0);
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(Item.class, 1);
    public static final IForgeRegistry<Attribute> ATTRIBUTES = new ForgeRegistry<>(Attribute.class, 2);
    public static final IForgeRegistry<Effect> POTIONS = new ForgeRegistry<>(Effect.class, 2);
    public static final IForgeRegistry<Potion> POTION_TYPES = new ForgeRegistry<>(Potion.class, 2);
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>(SoundEvent.class, 2);
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = new ForgeRegistry<>(ParticleType.class, 2);
    public static final IForgeRegistry<EntityType<?>> ENTITIES = new ForgeRegistry<>(EntityType.class, 2);
    public static final IForgeRegistry<TileEntityType<?>> TILE_ENTITIES = new ForgeRegistry<>(TileEntityType.class, 2);
}
