// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.MobEntity;

public class BodyController {
    private final MobEntity mob;

    public BodyController(MobEntity mob) {
        this.mob = mob;
    }

    // The body turns to the entity's yaw.
    public void func_75664_a() {
        mob.field_70761_aq = mob.field_70177_z;
    }
}
