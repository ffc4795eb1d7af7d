// Stand-in of Forge 1.16.5: written from the addon's calls, not the real code.
package net.minecraftforge.common.capabilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

public class CapabilityManager {
    public static final CapabilityManager INSTANCE = new CapabilityManager();
    private final Map<String, Capability<?>> capabilities = new HashMap<>();
    // @CapabilityInject targets by capability type name, added by ModLoader's scan.
    private final Map<String, List<Consumer<Capability<?>>>> injections = new HashMap<>();

    public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
        Capability<T> cap = new Capability<>(type.getName(), storage, factory);
        // A second register of the same type replaces the first here; Forge throws instead.
        capabilities.put(type.getName(), cap);
        injections.getOrDefault(type.getName(), List.of()).forEach(inject -> inject.accept(cap));
    }

    public void injectOnRegister(String typeName, Consumer<Capability<?>> inject) {
        injections.computeIfAbsent(typeName, k -> new ArrayList<>()).add(inject);
        if (capabilities.containsKey(typeName)) inject.accept(capabilities.get(typeName));
    }
}
