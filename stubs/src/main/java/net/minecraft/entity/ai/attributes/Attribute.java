// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.entity.ai.attributes;

public class Attribute extends net.minecraftforge.registries.ForgeRegistryEntry<Attribute> {
    private final double defaultValue;

    protected Attribute(String descriptionId, double defaultValue) {
        this.defaultValue = defaultValue;
    }

    public double func_111110_b() { return defaultValue; }

    public double func_111109_a(double value) { return value; }
}
