// Stand-in of Forge 1.16.5: written from the addon's calls, not the real code.
package net.minecraftforge.event.entity;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraftforge.eventbus.api.Event;

// Fired on the mod bus at the end of ModLoader.fireRegistryEvents.
public class EntityAttributeCreationEvent extends Event {
    public void put(EntityType<? extends LivingEntity> entity, AttributeModifierMap attributes) {
        GlobalEntityTypeAttributes.put(entity, attributes);
    }
}
