// Stand-in of Forge 1.16.5: written from the addon's calls, not the real code.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Paths;
import java.util.Arrays;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * The host's class loader: loads the project's own classes (the stand-ins, the addon, the example and the tests)
 * itself and lets the real Mixin library apply the mixin configs to them; everything else comes from the parent.
 */
public class MixinClassLoader extends URLClassLoader {
    private static MixinClassLoader instance;
    static IMixinTransformer transformer;

    private MixinClassLoader(URL[] urls, ClassLoader parent) {
        super(urls, parent);
    }

    /** Starts Mixin once with the given configs and returns the loader that applies them. */
    public static synchronized MixinClassLoader get(String... configs) {
        if (instance == null) {
            URL[] urls = Arrays.stream(System.getProperty("java.class.path").split(java.io.File.pathSeparator))
                    .filter(MixinClassLoader::isOwn).map(MixinClassLoader::toUrl).toArray(URL[]::new);
            instance = new MixinClassLoader(urls, MixinClassLoader.class.getClassLoader());
            MixinBootstrap.init();
            for (String config : configs) Mixins.addConfiguration(config);
            try {
                Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
                gotoPhase.setAccessible(true);
                gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
                gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    private static boolean isOwn(String path) {
        return !path.endsWith(".jar") || Paths.get(path).getFileName().toString().startsWith("rotp_ul");
    }

    private static URL toUrl(String path) {
        try {
            return Paths.get(path).toUri().toURL();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                byte[] bytes = name.startsWith("net.minecraftforge.fml.loading.") ? null : ownBytes(name);
                if (bytes == null) return super.loadClass(name, resolve);
                bytes = transformer.transformClassBytes(name, name, bytes);
                c = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) resolveClass(c);
            return c;
        }
    }

    byte[] ownBytes(String name) {
        URL url = findResource(name.replace('.', '/') + ".class");
        if (url == null) return null;
        try (InputStream in = url.openStream()) {
            return in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }
}
