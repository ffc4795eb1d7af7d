// Stand-in of Forge 1.16.5: written from the addon's calls, not the real code.
package net.minecraftforge.fml.network;

public class NetworkEvent {
    public static class Context {
        // Runs the work at once: the stand-in host has a single thread.
        public void enqueueWork(Runnable work) { work.run(); }

        public void setPacketHandled(boolean handled) {}
    }
}
