// Stand-in of Forge 1.16.5: written from the addon's calls, not the real code.
package net.minecraftforge.fml;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistry;

// The host's part: loads one mod and drives its loading stages. The stand-in host is client and server in one.
public class ModLoader {
    private static final String MIXIN = "Lorg/spongepowered/asm/mixin/Mixin;";
    private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";
    private static final String INJECT = "Lnet/minecraftforge/common/capabilities/CapabilityInject;";

    // Scans the mod's package from the class files (nothing is loaded, @Mixin classes are skipped), queues the
    // @CapabilityInject fields, constructs the mod, then registers the @Mod.EventBusSubscriber classes
    // (client ones too) on the mod or the Forge bus.
    public static Object loadMod(Class<?> modClass) throws Exception {
        ClassLoader loader = modClass.getClassLoader();
        List<String> subscribers = new ArrayList<>();
        for (byte[] bytes : classFiles(modClass)) {
            Set<String> annotations = new HashSet<>();
            Map<String, String> injects = new HashMap<>();
            ClassReader reader = new ClassReader(bytes);
            reader.accept(new ClassVisitor(Opcodes.ASM9) {
                @Override
                public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
                    annotations.add(desc);
                    return null;
                }

                @Override
                public FieldVisitor visitField(int access, String field, String desc, String signature, Object value) {
                    return new FieldVisitor(Opcodes.ASM9) {
                        @Override
                        public AnnotationVisitor visitAnnotation(String annotation, boolean visible) {
                            return !annotation.equals(INJECT) ? null : new AnnotationVisitor(Opcodes.ASM9) {
                                @Override
                                public void visit(String key, Object type) { injects.put(field, ((Type) type).getClassName()); }
                            };
                        }
                    };
                }
            }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
            if (annotations.contains(MIXIN)) continue;
            String name = reader.getClassName().replace('/', '.');
            if (annotations.contains(SUBSCRIBER)) subscribers.add(name);
            injects.forEach((field, type) -> CapabilityManager.INSTANCE.injectOnRegister(type, cap -> setStatic(loader, name, field, cap)));
        }
        ModList.get().loaded.add(modClass.getAnnotation(Mod.class).value());
        Constructor<?> constructor = modClass.getDeclaredConstructor();
        constructor.setAccessible(true);
        Object mod = constructor.newInstance();
        Collections.sort(subscribers);
        // Neither the sides in value() nor modid is checked here, so every scanned subscriber is
        // registered; Forge registers one only when its sides include the running dist and its
        // modid, which defaults to the loading mod's id, equals that mod's id.
        for (String name : subscribers) {
            Class<?> cls = Class.forName(name, false, loader);
            boolean modBus = cls.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD;
            (modBus ? FMLJavaModLoadingContext.get().getModEventBus() : MinecraftForge.EVENT_BUS).register(cls);
        }
        return mod;
    }

    // Registry events on the mod bus: blocks, items, other vanilla registries, then mod registries by type name
    // (so "Action" comes before "NonStandPowerType"); then EntityAttributeCreationEvent.
    public static void fireRegistryEvents() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        for (ForgeRegistry<?> registry : ForgeRegistry.inLoadOrder()) bus.post(new RegistryEvent.Register<>(registry));
        bus.post(new EntityAttributeCreationEvent());
    }

    public static void commonSetup() {
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
    }

    public static void clientSetup() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        bus.post(new FMLClientSetupEvent(Minecraft::func_71410_x));
        bus.post(new ParticleFactoryRegisterEvent());
    }

    private static List<byte[]> classFiles(Class<?> modClass) throws IOException, URISyntaxException {
        String dir = modClass.getPackageName().replace('.', '/') + "/";
        URL url = modClass.getResource(modClass.getSimpleName() + ".class");
        List<byte[]> files = new ArrayList<>();
        if ("jar".equals(url.getProtocol())) {
            JarURLConnection connection = (JarURLConnection) url.openConnection();
            connection.setUseCaches(false);
            try (JarFile jar = connection.getJarFile()) {
                for (JarEntry e : Collections.list(jar.entries())) {
                    if (e.getName().startsWith(dir) && e.getName().endsWith(".class")) files.add(jar.getInputStream(e).readAllBytes());
                }
            }
        } else {
            try (Stream<Path> paths = Files.walk(Path.of(url.toURI()).getParent())) {
                for (Path p : paths.filter(p -> p.toString().endsWith(".class")).toList()) files.add(Files.readAllBytes(p));
            }
        }
        return files;
    }

    private static void setStatic(ClassLoader loader, String cls, String field, Object value) {
        try {
            Field f = Class.forName(cls, true, loader).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
