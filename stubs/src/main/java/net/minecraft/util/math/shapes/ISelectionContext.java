// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.util.math.shapes;

import net.minecraft.entity.Entity;

public interface ISelectionContext {
    static ISelectionContext func_216377_a() { return new ISelectionContext() {}; }
    static ISelectionContext func_216374_a(Entity entity) { return new ISelectionContext() {}; }
}
