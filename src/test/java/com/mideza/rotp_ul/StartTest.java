package com.mideza.rotp_ul;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform.UltimateLifeformActions;

class StartTest {
    @Test
    void heavyPunchHurtsTheMob() {
        TestHost host = new TestHost();
        assertTrue(host.perform(UltimateLifeformActions.HEAVY_PUNCH.get()).isPositive());
        assertTrue(host.mob.func_110143_aJ() < host.mob.func_110138_aP());
        assertSame(MixinSessionListener.class.getClassLoader(), UltimateLifeformActions.class.getClassLoader());
        assertTrue(getClass().getClassLoader() instanceof net.minecraftforge.fml.loading.MixinClassLoader);
    }
}
