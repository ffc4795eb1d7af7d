// Stand-in of Forge 1.16.5: written from the addon's calls, not the real code.
package net.minecraftforge.eventbus.api;

// An event whose listeners declared as E<X> only receive instances with getGenericType() == X.
public class GenericEvent<T> extends Event {
    private final Class<T> type;

    public GenericEvent(Class<T> type) { this.type = type; }

    public Class<T> getGenericType() { return type; }
}
