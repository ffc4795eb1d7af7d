// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.Hand;

// Runs at the target and hits it when in reach, at most once every 20 ticks.
public class MeleeAttackGoal extends Goal {
    private final MobEntity mob;
    private final double speed;
    private int cooldown;

    public MeleeAttackGoal(MobEntity mob, double speed, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
        this.speed = speed;
        func_220684_a(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean func_75250_a() {
        // Unlike Minecraft, starting needs no path to the target.
        LivingEntity target = mob.func_70638_az();
        return target != null && target.func_70089_S();
    }

    @Override
    public void func_75249_e() { cooldown = 0; }

    @Override
    public void func_75246_d() {
        LivingEntity target = mob.func_70638_az();
        mob.func_70625_a(target, 30, 30);
        // Moves straight at the target through the move control, where Minecraft follows a path
        // from the navigator.
        mob.func_70605_aq().func_75642_a(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_(), speed);
        cooldown = Math.max(cooldown - 1, 0);
        double reach = mob.func_213311_cf() * 2F * mob.func_213311_cf() * 2F + target.func_213311_cf();
        if (cooldown == 0 && mob.func_70068_e(target) <= reach) {
            cooldown = 20;
            mob.func_184609_a(Hand.MAIN_HAND);
            mob.func_70652_k(target);
        }
    }
}
