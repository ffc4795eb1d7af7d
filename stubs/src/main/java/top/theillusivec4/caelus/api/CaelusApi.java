// Stand-in of Caelus: written from the addon's calls, not the real code.
package top.theillusivec4.caelus.api;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.ForgeRegistries;

public class CaelusApi {
    // 1 lets the entity fly like with an elytra, 0 does not.
    public static final RegistryObject<Attribute> ELYTRA_FLIGHT;

    static {
        ResourceLocation id = new ResourceLocation("caelus", "elytra_flight");
        ForgeRegistries.ATTRIBUTES.register(id, new RangedAttribute("caelus.elytraFlight", 0.0D, 0.0D, 1.0D).setRegistryName(id));
        ELYTRA_FLIGHT = RegistryObject.of(id, ForgeRegistries.ATTRIBUTES);
    }
}
