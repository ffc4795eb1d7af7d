// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.MobEntity;

// Targets the mob's last attacker, once per hit.
public class HurtByTargetGoal extends TargetGoal {
    private int timestamp;

    public HurtByTargetGoal(MobEntity mob, Class<?>... toIgnoreDamage) {
        super(mob, true);
        func_220684_a(EnumSet.of(Flag.TARGET));
    }

    public HurtByTargetGoal func_220794_a(Class<?>... toIgnoreAlert) { return this; }

    @Override
    public boolean func_75250_a() {
        return field_75299_d.func_142015_aE() != timestamp && func_220777_a(field_75299_d.func_70643_av(), EntityPredicate.field_221016_a);
    }

    @Override
    public void func_75249_e() {
        field_75299_d.func_70624_b(field_75299_d.func_70643_av());
        timestamp = field_75299_d.func_142015_aE();
    }
}
