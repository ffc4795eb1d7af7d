// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo;

import com.github.standobyte.jojo.capability.chunk.ChunkCapProvider;
import com.github.standobyte.jojo.capability.entity.LivingUtilCapProvider;
import com.github.standobyte.jojo.capability.entity.PlayerUtilCapProvider;
import com.github.standobyte.jojo.capability.entity.hamonutil.EntityHamonChargeCapProvider;
import com.github.standobyte.jojo.capability.world.WorldUtilCapProvider;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemGroup;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class JojoMod {
    public static final String MOD_ID = "jojo";
    public static final ItemGroup MAIN_TAB = new ItemGroup(MOD_ID);

    // The host's capabilities are attached from the moment this class is loaded: the addon's items reach
    // MAIN_TAB during the item registry event, before any world exists (the host may also call init()).
    static {
        MinecraftForge.EVENT_BUS.addListener(AttachCapabilitiesEvent.class, JojoMod::attachCapabilities);
    }

    public static void init() {}

    private static void attachCapabilities(AttachCapabilitiesEvent<?> event) {
        Object owner = event.getObject();
        if (owner instanceof Entity) event.addCapability(new ResourceLocation(MOD_ID, "entity_hamon_charge"), new EntityHamonChargeCapProvider((Entity) owner));
        if (owner instanceof LivingEntity) event.addCapability(new ResourceLocation(MOD_ID, "living_util"), new LivingUtilCapProvider((LivingEntity) owner));
        if (owner instanceof PlayerEntity) event.addCapability(new ResourceLocation(MOD_ID, "player_util"), new PlayerUtilCapProvider((PlayerEntity) owner));
        if (owner instanceof World) event.addCapability(new ResourceLocation(MOD_ID, "world_util"), new WorldUtilCapProvider((World) owner));
        if (owner instanceof Chunk) event.addCapability(new ResourceLocation(MOD_ID, "chunk"), new ChunkCapProvider((Chunk) owner));
    }
}
