// Stand-in of Forge 1.16.5: written from the addon's calls, not the real code.
package net.minecraftforge.fml.network;

import java.util.ArrayList;
import java.util.List;

public class NetworkEvent {
    public static class Context {
        private final List<Runnable> work = new ArrayList<>();
        private boolean handled;

        // The work is run on the receiving side's main thread once the handler has returned (SimpleChannel.send).
        public void enqueueWork(Runnable work) { this.work.add(work); }

        public void setPacketHandled(boolean handled) { this.handled = handled; }

        public boolean getPacketHandled() { return handled; }

        // Host: the receiving side's main thread runs the enqueued work.
        public void runEnqueuedWork() { work.forEach(Runnable::run); }
    }
}
