// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.entity;

public class EntitySize {
    public final float field_220315_a, field_220316_b;

    public EntitySize(float width, float height) {
        field_220315_a = width;
        field_220316_b = height;
    }
}
