// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.MobEntity;

public class LookController {
    protected final MobEntity field_75659_a;

    public LookController(MobEntity mob) {
        this.field_75659_a = mob;
    }

    // The head follows the body.
    public void func_75649_a() {
        field_75659_a.field_70759_as = field_75659_a.field_70761_aq;
    }
}
