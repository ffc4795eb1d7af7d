// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.world;

import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;

public class DimensionType {
    public static final RegistryKey<DimensionType> field_236000_d_ = RegistryKey.create(new ResourceLocation("dimension_type"), new ResourceLocation("the_end"));
    private final boolean skyLight, ceiling;

    /**
     * Keeps only two flags; the real type holds many more properties.
     */
    public DimensionType(boolean skyLight, boolean ceiling) {
        this.skyLight = skyLight;
        this.ceiling = ceiling;
    }

    public boolean func_218272_d() { return skyLight; }

    public boolean func_236037_d_() { return ceiling; }
}
