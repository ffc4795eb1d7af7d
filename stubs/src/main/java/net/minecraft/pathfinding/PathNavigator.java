// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.pathfinding;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;

// Stand-in navigation: heads straight for the target entity through the mob's move control.
public class PathNavigator {
    private final MobEntity mob;
    private Entity target;
    private double speed;

    public PathNavigator(MobEntity mob) {
        this.mob = mob;
    }

    public boolean func_75497_a(Entity target, double speed) {
        this.target = target;
        this.speed = speed;
        return true;
    }

    public void func_75499_g() { target = null; }

    public void func_75501_e() {
        if (target == null) return;
        if (!target.func_70089_S() || mob.func_70068_e(target) < 1) func_75499_g();
        else mob.func_70605_aq().func_75642_a(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_(), speed);
    }
}
