// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.entity.ai.goal;

import java.util.Comparator;
import java.util.EnumSet;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

// Every tenth tick on average, targets the nearest attackable entity of the class within 16 blocks.
public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    private final Class<T> targetType;
    private LivingEntity target;

    public NearestAttackableTargetGoal(MobEntity mob, Class<T> targetType, boolean mustSee) {
        super(mob, mustSee);
        this.targetType = targetType;
        func_220684_a(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean func_75250_a() {
        if (field_75299_d.func_70681_au().nextInt(10) != 0) return false;
        target = field_75299_d.field_70170_p.func_175647_a(targetType, field_75299_d.func_174813_aQ().func_186662_g(16), e -> func_220777_a(e, EntityPredicate.field_221016_a))
                .stream().min(Comparator.comparingDouble(field_75299_d::func_70068_e)).orElse(null);
        return target != null;
    }

    @Override
    public void func_75249_e() {
        field_75299_d.func_70624_b(target);
    }
}
