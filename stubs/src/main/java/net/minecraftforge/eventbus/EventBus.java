// Stand-in of Forge 1.16.5: written from the addon's calls, not the real code.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    // type == null: a plain Consumer whose event type is unknown at runtime (see post).
    private record Listener(EventPriority priority, boolean receiveCanceled, Class<?> type, Class<?> generic, Consumer<Event> call) {}

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class;
        Class<?> cls = isClass ? (Class<?>) target : target.getClass();
        Object owner = isClass ? null : target;
        for (Method m : cls.getDeclaredMethods()) {
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            // Forge throws IllegalArgumentException for a @SubscribeEvent method without exactly
            // one parameter; this stub skips such methods, and also any whose static-ness does not
            // match the target.
            if (sub == null || Modifier.isStatic(m.getModifiers()) != isClass || m.getParameterCount() != 1) continue;
            m.setAccessible(true);
            Class<?> generic = null;
            if (m.getGenericParameterTypes()[0] instanceof ParameterizedType p) {
                Type arg = p.getActualTypeArguments()[0];
                if (arg instanceof ParameterizedType pa) arg = pa.getRawType();
                if (arg instanceof Class<?> c) generic = c;
            }
            add(new Listener(sub.priority(), sub.receiveCanceled(), m.getParameterTypes()[0], generic, e -> invoke(m, owner, e)));
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Event> void addListener(Consumer<T> listener) {
        // Forge resolves the lambda's event type and delivers only matching events; here the
        // listener is offered every event, and post drops the ones whose cast fails.
        add(new Listener(EventPriority.NORMAL, false, null, null, (Consumer<Event>) listener));
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener) {
        add(new Listener(EventPriority.NORMAL, false, eventType, null, (Consumer<Event>) listener));
    }

    private void add(Listener l) {
        listeners.add(l);
        listeners.sort(Comparator.comparing(Listener::priority));
    }

    @Override
    public boolean post(Event event) {
        for (Listener l : List.copyOf(listeners)) {
            if (event.isCanceled() && !l.receiveCanceled()) continue;
            if (l.type() != null && !l.type().isInstance(event)) continue;
            if (l.generic() != null && !(event instanceof GenericEvent<?> g && g.getGenericType() == l.generic())) continue;
            try {
                l.call().accept(event);
            } catch (ClassCastException e) {
                // A lambda for another event type fails its cast in the (hidden) lambda frame, before any of its code ran.
                StackTraceElement[] st = e.getStackTrace();
                boolean castByLambda = st.length > 0 && (st[0].getClassName().equals(EventBus.class.getName()) || st[0].getClassName().contains("$$Lambda"));
                if (l.type() != null || !castByLambda) throw e;
            }
        }
        return event.isCanceled();
    }

    private static void invoke(Method m, Object owner, Event event) {
        try {
            m.invoke(owner, event);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException r) throw r;
            if (e.getCause() instanceof Error r) throw r;
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
