// Stand-in of Forge 1.16.5: written from the addon's calls, not the real code.
package net.minecraftforge.fml;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    final Set<String> loaded = new HashSet<>(List.of("minecraft", "forge", "jojo", "caelus"));

    public static ModList get() { return INSTANCE; }

    public boolean isLoaded(String modid) { return loaded.contains(modid); }
}
