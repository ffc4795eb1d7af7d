// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.tags;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import net.minecraft.util.ResourceLocation;

// a tag with a fixed set of members; the host may add more to values
public class NamedTag<T> implements ITag<T> {
    private final ResourceLocation name;
    public final Set<T> values;

    @SafeVarargs
    public NamedTag(String name, T... values) { this.name = new ResourceLocation(name); this.values = new HashSet<>(Arrays.asList(values)); }

    public boolean func_230235_a_(T value) { return values.contains(value); }
    @Override public String toString() { return name.toString(); }
}
