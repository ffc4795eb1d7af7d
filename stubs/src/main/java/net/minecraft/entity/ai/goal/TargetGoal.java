// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.entity.ai.goal;

import javax.annotation.Nullable;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

public abstract class TargetGoal extends Goal {
    protected final MobEntity field_75299_d;

    /**
     * The mustSee flag is ignored in this stub.
     */
    public TargetGoal(MobEntity mob, boolean mustSee) {
        this.field_75299_d = mob;
    }

    protected boolean func_220777_a(@Nullable LivingEntity target, EntityPredicate predicate) {
        return target != null && predicate.func_221015_a(field_75299_d, target);
    }

    @Override
    public boolean func_75253_b() {
        LivingEntity target = field_75299_d.func_70638_az();
        // Unlike Minecraft, no follow distance, team or sight check ends the goal.
        return target != null && target.func_70089_S() && field_75299_d.func_213336_c(target);
    }

    @Override
    public void func_75251_c() {
        field_75299_d.func_70624_b(null);
    }
}
