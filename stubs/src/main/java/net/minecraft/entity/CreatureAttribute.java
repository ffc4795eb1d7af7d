// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.entity;

public class CreatureAttribute {
    public static final CreatureAttribute field_223222_a_ = new CreatureAttribute();
    public static final CreatureAttribute field_223223_b_ = new CreatureAttribute();
}
