/*
 * Checks the addon's effects on TestHost's mob and player: the hamon spread damage, the armour
 * effects and their armour points, and the health boost while the power ticks.
 */
package com.mideza.rotp_ul.potion;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.mideza.rotp_ul.TestHost;
import com.mideza.rotp_ul.init.InitEffects;
import com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform.UltimateLifeformData.ArmorType;
import com.mideza.rotp_ul.util.CustomDamageSources;

import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.DamageSource;

class EffectsTest {
    @Test
    void hamonSpreadHurtsEachTickAndStacksUpToLevelFive() {
        TestHost host = new TestHost();
        // Six stacks are applied, but the amplifier stops at 4, which is level five, so the sixth
        // adds nothing.
        for (int i = 0; i < 6; i++) CustomDamageSources.stackUltimateHamonBurn(host.mob, 0);
        assertEquals(4, host.mob.func_70660_b(InitEffects.ULTIMATE_HAMON_SPREAD.get()).func_76458_c());
        host.tick(1);
        // At amplifier 4 one tick takes exactly 4 health from the mob.
        assertEquals(host.mob.func_110138_aP() - 4, host.mob.func_110143_aJ(), 1e-4);
    }

    @Test
    void armorEffectsAddTheirArmorAndTakeItAway() {
        TestHost host = new TestHost();
        host.data().setArmorType(ArmorType.NORMAL);
        assertEquals(20, host.player.func_233637_b_(Attributes.field_233826_i_));
        host.data().setArmorType(ArmorType.FIRE);
        assertFalse(host.player.func_70644_a(InitEffects.ULTIMATE_FIRE_ARMOR_EFFECT.get()));
        // With FIRE armour set, this damage and one tick must leave neither armour effect on and
        // armour back at 0; setting FIRE again then gives 11 armour, against 20 for NORMAL.
        host.player.func_70097_a(DamageSource.field_76371_c, 1);
        host.tick(1);
        assertFalse(host.player.func_70644_a(InitEffects.ULTIMATE_ARMOR_EFFECT.get()));
        assertEquals(0, host.player.func_233637_b_(Attributes.field_233826_i_));
        host.data().setArmorType(ArmorType.FIRE);
        assertEquals(11, host.player.func_233637_b_(Attributes.field_233826_i_));
        host.data().setArmorType(ArmorType.NONE);
        assertEquals(0, host.player.func_233637_b_(Attributes.field_233826_i_));
    }

    @Test
    void healthBoostRaisesMaxHealthWhileThePowerTicksAndEndsAtTwenty() {
        TestHost host = new TestHost();
        host.tick(1);
        // While the power ticks, max health is 100; six ticks after the power is cleared it is
        // back to 20.
        assertEquals(100, host.player.func_110138_aP());
        host.power.clear();
        host.tick(6);
        assertEquals(20, host.player.func_110138_aP());
    }
}
