// Stand-in of Forge 1.16.5: written from the addon's calls, not the real code.
package net.minecraftforge.fml.event.lifecycle;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
    private final Supplier<Minecraft> minecraft;

    public FMLClientSetupEvent(Supplier<Minecraft> minecraft) { this.minecraft = minecraft; }

    public Supplier<Minecraft> getMinecraftSupplier() { return minecraft; }

    // Runs the work at once: the stand-in host has a single thread.
    public void enqueueWork(Runnable work) { work.run(); }
}
