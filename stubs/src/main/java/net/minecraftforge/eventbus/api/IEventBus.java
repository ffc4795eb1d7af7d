// Stand-in of Forge 1.16.5: written from the addon's calls, not the real code.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    // A Class registers its static @SubscribeEvent methods, any other object its instance ones.
    void register(Object target);

    <T extends Event> void addListener(Consumer<T> listener);

    <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener);

    // Returns whether the event ended canceled.
    boolean post(Event event);
}
