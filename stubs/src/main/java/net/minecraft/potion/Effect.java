// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.potion;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.AttributeModifierManager;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;

/**
 * Category and colour are dropped here, while Minecraft keeps both on each effect.
 */
public class Effect extends net.minecraftforge.registries.ForgeRegistryEntry<Effect> {
    private final Map<Attribute, AttributeModifier> attributeModifiers = new LinkedHashMap<>();

    public Effect(EffectType category, int color) {
    }

    public void func_76394_a(LivingEntity entity, int amplifier) {
    }

    public void func_180793_a(@Nullable Entity source, @Nullable Entity indirectSource, LivingEntity entity, int amplifier, double health) {
        func_76394_a(entity, amplifier);
    }

    /**
     * Never ready in this stub, so EffectInstance never calls func_76394_a, whereas in Minecraft
     * some effects act at set intervals.
     */
    public boolean func_76397_a(int duration, int amplifier) { return false; }

    public boolean func_76403_b() { return false; }

    public Effect func_220304_a(Attribute attribute, String uuid, double amount, AttributeModifier.Operation operation) {
        attributeModifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), "effect", amount, operation));
        return this;
    }

    // Each level multiplies the modifier's amount: level n (amplifier n-1) gives amount * n.
    public void func_111185_a(LivingEntity entity, AttributeModifierManager manager, int amplifier) {
        attributeModifiers.forEach((attribute, m) -> {
            ModifiableAttributeInstance instance = manager.func_233779_a_(attribute);
            instance.func_111124_b(m);
            instance.func_233769_c_(new AttributeModifier(m.func_111167_a(), m.func_111166_b() + " " + amplifier, m.func_111164_d() * (amplifier + 1), m.func_220375_c()));
        });
    }

    public void func_111187_a(LivingEntity entity, AttributeModifierManager manager, int amplifier) {
        attributeModifiers.forEach((attribute, m) -> manager.func_233779_a_(attribute).func_111124_b(m));
    }
}
