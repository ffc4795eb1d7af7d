// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.state;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

// a named block-state property and its possible values (the first one is the default)
public class Property<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    protected Property(String name, List<T> values) { this.name = name; this.values = values; }

    public String func_177701_a() { return name; }
    public Collection<T> func_177700_c() { return values; }
    public String func_177702_a(T value) { return value instanceof Enum ? ((Enum<?>) value).name().toLowerCase(Locale.ROOT) : String.valueOf(value); }
    public Optional<T> func_185929_b(String text) { return values.stream().filter(v -> func_177702_a(v).equals(text)).findFirst(); }

    @Override public String toString() { return name + Arrays.toString(values.toArray()); }
}
