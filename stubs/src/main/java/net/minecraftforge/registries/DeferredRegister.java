// Stand-in of Forge 1.16.5: written from the addon's calls, not the real code.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;

public class DeferredRegister<T> {
    private final IForgeRegistry<T> registry;
    private final String modid;
    private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(IForgeRegistry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) { return new DeferredRegister<>(registry, modid); }

    // A mod registry of that type, created on first use.
    public static <B> DeferredRegister<B> create(Class<? super B> base, String modid) { return new DeferredRegister<>(ForgeRegistry.byType(base), modid); }

    /**
     * Unlike Forge, which throws IllegalArgumentException when a name is registered twice and
     * IllegalStateException once the register event has fired, this stub accepts both cases: a
     * repeated name just adds a second entry.
     */
    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> obj = RegistryObject.of(new ResourceLocation(modid, name), registry);
        entries.put((RegistryObject<T>) (RegistryObject<?>) obj, supplier);
        return obj;
    }

    public void register(IEventBus bus) {
        bus.addListener(RegistryEvent.Register.class, event -> {
            if (event.getRegistry() == registry) entries.forEach((obj, supplier) -> {
                T value = supplier.get();
                setName(value, obj.getId());
                registry.register(obj.getId(), value);
            });
        });
    }

    // Entries have no common base class here, so their setRegistryName(ResourceLocation) is looked up by name.
    private static void setName(Object value, ResourceLocation name) {
        try {
            value.getClass().getMethod("setRegistryName", ResourceLocation.class).invoke(value, name);
        } catch (NoSuchMethodException e) {
            // entry without a registry name
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public Collection<RegistryObject<T>> getEntries() { return Collections.unmodifiableSet(entries.keySet()); }
}
