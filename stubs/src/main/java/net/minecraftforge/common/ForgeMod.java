// Stand-in of Forge 1.16.5: written from the addon's calls, not the real code.
package net.minecraftforge.common;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.ForgeRegistries;

public class ForgeMod {
    public static final RegistryObject<Attribute> REACH_DISTANCE;

    static {
        ResourceLocation id = new ResourceLocation("forge", "reach_distance");
        // Registered when the class loads, not during registry events as in Forge.
        ForgeRegistries.ATTRIBUTES.register(id, new RangedAttribute("generic.reachDistance", 5.0D, 0.0D, 1024.0D).setRegistryName(id));
        REACH_DISTANCE = RegistryObject.of(id, ForgeRegistries.ATTRIBUTES);
    }
}
