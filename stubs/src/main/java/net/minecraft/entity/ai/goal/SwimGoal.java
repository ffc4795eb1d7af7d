// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.MobEntity;

// Idle behaviour, left out of the stand-in: never starts.
public class SwimGoal extends Goal {
    public SwimGoal(MobEntity mob) {
    }

    @Override
    public boolean func_75250_a() { return false; }
}
