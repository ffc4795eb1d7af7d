// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.stats;

import java.util.Objects;

public class Stat<T> {
    private final StatType<T> type;
    private final T value;

    public Stat(StatType<T> type, T value) { this.type = type; this.value = value; }

    @Override public boolean equals(Object o) { return o instanceof Stat && ((Stat<?>) o).type == type && Objects.equals(((Stat<?>) o).value, value); }
    @Override public int hashCode() { return Objects.hash(type, value); }
    @Override public String toString() { return type + ":" + value; }
}
