// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.state;

import java.util.Arrays;
import java.util.List;

public class EnumProperty<T extends Enum<T>> extends Property<T> {
    protected EnumProperty(String name, List<T> values) { super(name, values); }

    public static <T extends Enum<T>> EnumProperty<T> create(String name, Class<T> type) { return new EnumProperty<>(name, Arrays.asList(type.getEnumConstants())); }
}
