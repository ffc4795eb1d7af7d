// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.util;

public enum ActionResultType {
    SUCCESS, CONSUME, PASS, FAIL;

    public boolean func_226246_a_() { return this == SUCCESS || this == CONSUME; }
    public static ActionResultType func_233537_a_(boolean clientSide) { return clientSide ? SUCCESS : CONSUME; }
}
