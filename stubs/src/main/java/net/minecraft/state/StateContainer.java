// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.state;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;

// the properties of an owner (e.g. a block) and its default state; a state is built by the
// owner's factory from the owner and a map of property values
public class StateContainer<O, S> {
    private final Map<String, Property<?>> properties;
    private final S defaultState;

    private StateContainer(O owner, Map<String, Property<?>> properties, BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
        this.properties = Collections.unmodifiableMap(properties);
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        properties.values().forEach(p -> values.put(p, p.func_177700_c().iterator().next()));
        defaultState = factory.apply(owner, Collections.unmodifiableMap(values));
    }

    public S func_177621_b() { return defaultState; }
    public Property<?> func_185920_a(String name) { return properties.get(name); }

    public static class Builder<O, S> {
        private final O owner;
        private final Map<String, Property<?>> properties = new LinkedHashMap<>();

        public Builder(O owner) { this.owner = owner; }

        public Builder<O, S> func_206894_a(Property<?>... props) {
            for (Property<?> p : props) properties.put(p.func_177701_a(), p);
            return this;
        }

        public StateContainer<O, S> create(BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) { return new StateContainer<>(owner, properties, factory); }
    }
}
