package com.mideza.rotp_ul;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

import net.minecraftforge.fml.loading.MixinClassLoader;

/** Loads the tests, the addon and the stand-ins through the host's class loader, which applies the mixins. */
public class MixinSessionListener implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        Thread.currentThread().setContextClassLoader(MixinClassLoader.get("rotp_ul.mixins.json"));
    }
}
