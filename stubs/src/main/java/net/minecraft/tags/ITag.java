// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.tags;

public interface ITag<T> {
    boolean func_230235_a_(T value);
}
