// Stand-in of Forge 1.16.5: written from the addon's calls, not the real code.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.registries.IForgeRegistry;

public class RegistryEvent {
    public static class Register<T> extends GenericEvent<T> {
        private final IForgeRegistry<T> registry;

        @SuppressWarnings("unchecked")
        public Register(IForgeRegistry<T> registry) {
            super((Class<T>) registry.getRegistrySuperType());
            this.registry = registry;
        }

        public IForgeRegistry<T> getRegistry() { return registry; }
    }
}
