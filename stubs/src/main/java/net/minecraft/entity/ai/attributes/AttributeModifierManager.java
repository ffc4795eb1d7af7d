// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class AttributeModifierManager {
    private final AttributeModifierMap supplier;
    private final Map<Attribute, ModifiableAttributeInstance> instances = new HashMap<>();

    public AttributeModifierManager(AttributeModifierMap supplier) {
        this.supplier = supplier;
    }

    // Stand-in: every attribute gets an instance on first use (base from the supplier, else its default),
    // so attributes added by other mods (Caelus, Forge) exist on every living entity.
    public ModifiableAttributeInstance func_233779_a_(Attribute attribute) {
        return instances.computeIfAbsent(attribute, a -> new ModifiableAttributeInstance(a, supplier.func_233804_a_(a)));
    }
}
