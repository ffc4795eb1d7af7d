// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.item;

public class ItemGroup {
    public final String label;

    public ItemGroup(String label) { this.label = label; }
}
