// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.util.mc.damage;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.IndirectEntityDamageSource;

public class DamageUtil {
    public static final DamageSource HAMON = new DamageSource("hamon").func_76348_h();

    public static boolean dealHamonDamage(Entity target, float amount, @Nullable Entity srcDirect, @Nullable Entity srcIndirect) {
        return dealHamonDamage(target, amount, srcDirect, srcIndirect, null);
    }

    public static boolean dealHamonDamage(Entity target, float amount, @Nullable Entity srcDirect, @Nullable Entity srcIndirect,
            @Nullable Consumer<HamonAttackProperties> attackProperties) {
        if (attackProperties != null) attackProperties.accept(new HamonAttackProperties());
        DamageSource source = srcDirect == null ? HAMON : srcIndirect == null
                ? new EntityDamageSource(HAMON.func_76355_l() + ".entity", srcDirect).func_76348_h()
                : new IndirectEntityDamageSource(HAMON.func_76355_l() + ".entity", srcDirect, srcIndirect).func_76348_h();
        return target instanceof LivingEntity && hurtThroughInvulTicks(target, source, amount);
    }

    // damage that ignores (and resets) the target's invulnerability ticks
    public static boolean hurtThroughInvulTicks(Entity target, DamageSource source, float amount) {
        target.field_70172_ad = 0;
        return target.func_70097_a(source, amount);
    }

    // raises the damage to make up for the target's armor, up to armorPiercing armor points
    public static float addArmorPiercing(float damage, float armorPiercing, LivingEntity target) {
        return damage * (1 + Math.min(armorPiercing, (float) target.func_233637_b_(Attributes.field_233826_i_)) / 25F);
    }

    public static void knockback(LivingEntity target, float strength, float yRot) {
        float rad = yRot * (float) Math.PI / 180F;
        target.func_233627_a_(strength, Math.sin(rad), -Math.cos(rad));
    }

    public static class HamonAttackProperties {
    }
}
