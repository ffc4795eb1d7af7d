// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.stats;

public class StatType<T> {
    private final String name;

    public StatType(String name) { this.name = name; }

    public Stat<T> func_199076_b(T value) { return new Stat<>(this, value); }
    @Override public String toString() { return name; }
}
