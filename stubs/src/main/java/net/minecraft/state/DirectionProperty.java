// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.state;

import java.util.Arrays;
import net.minecraft.util.Direction;

public class DirectionProperty extends EnumProperty<Direction> {
    protected DirectionProperty(String name, Direction... values) { super(name, Arrays.asList(values)); }

    public static DirectionProperty create(String name, Direction... values) { return new DirectionProperty(name, values); }
}
