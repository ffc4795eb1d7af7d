// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class EntityDamageSource extends DamageSource {
    protected final Entity field_76386_o;

    public EntityDamageSource(String msgId, Entity entity) { super(msgId); field_76386_o = entity; }

    @Override public Entity func_76346_g() { return field_76386_o; }
}
