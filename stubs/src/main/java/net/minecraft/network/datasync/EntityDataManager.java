// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.network.datasync;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import net.minecraft.entity.Entity;

// an entity's synced values; client and server share one process here, so a change
// reaches the entity's func_184206_a (on synced data updated) at once
public class EntityDataManager {
    private static int nextId;
    private final Entity entity;
    private final Map<DataParameter<?>, Object> values = new HashMap<>();

    public EntityDataManager(Entity entity) { this.entity = entity; }

    public static <T> DataParameter<T> func_187226_a(Class<? extends Entity> owner, IDataSerializer<T> serializer) {
        return new DataParameter<>(nextId++, serializer);
    }

    public <T> void func_187214_a(DataParameter<T> key, T value) {
        if (values.containsKey(key)) throw new IllegalArgumentException("Duplicate id value for " + key);
        values.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T func_187225_a(DataParameter<T> key) {
        if (!values.containsKey(key)) throw new IllegalArgumentException("Unknown data parameter " + key);
        return (T) values.get(key);
    }

    public <T> void func_187227_b(DataParameter<T> key, T value) {
        if (!Objects.equals(func_187225_a(key), value)) {
            values.put(key, value);
            entity.func_184206_a(key);
        }
    }
}
