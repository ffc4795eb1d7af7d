// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.util.text;

import java.util.Arrays;

public class TranslationTextComponent implements ITextComponent {
    private final String key;
    private final Object[] args;

    public TranslationTextComponent(String key, Object... args) { this.key = key; this.args = args; }

    @Override public String getString() { return args.length == 0 ? key : key + Arrays.toString(args); }
    @Override public String toString() { return getString(); }
}
