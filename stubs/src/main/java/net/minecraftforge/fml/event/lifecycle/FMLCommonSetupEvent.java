// Stand-in of Forge 1.16.5: written from the addon's calls, not the real code.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
    // Runs the work at once: the stand-in host has a single thread.
    public void enqueueWork(Runnable work) { work.run(); }
}
