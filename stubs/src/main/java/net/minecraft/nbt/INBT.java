// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.nbt;

public interface INBT {
    // type id: 1 byte, 3 int, 5 float, 8 string, 10 compound, 11 UUID (an int array in the real format)
    byte func_74732_a();
    String func_150285_a_();
    INBT func_74737_b();
}
