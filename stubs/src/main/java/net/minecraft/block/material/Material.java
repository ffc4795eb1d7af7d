// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.block.material;

public final class Material {
    public static final Material field_151566_D = new Material();
    public static final Material field_151582_l = new Material();
    public static final Material field_151584_j = new Material();
    public static final Material field_151585_k = new Material();
    public static final Material field_203243_f = new Material();
    public static final Material field_204868_h = new Material();
}
