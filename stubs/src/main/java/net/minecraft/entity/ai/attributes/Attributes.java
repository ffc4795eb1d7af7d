// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.entity.ai.attributes;

public class Attributes {
    public static final Attribute field_233818_a_ = new RangedAttribute("attribute.name.generic.max_health", 20, 1, 1024);
    public static final Attribute field_233821_d_ = new RangedAttribute("attribute.name.generic.movement_speed", 0.7, 0, 1024);
    public static final Attribute field_233823_f_ = new RangedAttribute("attribute.name.generic.attack_damage", 2, 0, 2048);
    public static final Attribute field_233826_i_ = new RangedAttribute("attribute.name.generic.armor", 0, 0, 30);
}
