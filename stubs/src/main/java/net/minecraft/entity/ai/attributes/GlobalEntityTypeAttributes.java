// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;

// Attribute suppliers by entity type; EntityAttributeCreationEvent.put fills it, living entities read it.
public class GlobalEntityTypeAttributes {
    private static final Map<EntityType<?>, AttributeModifierMap> SUPPLIERS = new HashMap<>();

    static {
        put(EntityType.PLAYER, LivingEntity.func_233639_cI_().func_233815_a_(Attributes.field_233823_f_, 1).func_233815_a_(Attributes.field_233821_d_, 0.1).func_233813_a_());
        put(EntityType.IRON_GOLEM, LivingEntity.func_233639_cI_().func_233815_a_(Attributes.field_233818_a_, 100).func_233815_a_(Attributes.field_233823_f_, 15).func_233815_a_(Attributes.field_233821_d_, 0.25).func_233813_a_());
    }

    public static AttributeModifierMap func_233835_a_(EntityType<? extends LivingEntity> type) {
        return SUPPLIERS.getOrDefault(type, LivingEntity.func_233639_cI_().func_233813_a_());
    }

    public static void put(EntityType<? extends LivingEntity> type, AttributeModifierMap map) {
        SUPPLIERS.put(type, map);
    }
}
