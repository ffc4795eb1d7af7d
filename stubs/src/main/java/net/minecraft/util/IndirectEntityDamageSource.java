// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.util;

import net.minecraft.entity.Entity;

// the direct entity (e.g. a projectile) hits; the owner is the one blamed
public class IndirectEntityDamageSource extends EntityDamageSource {
    private final Entity owner;

    public IndirectEntityDamageSource(String msgId, Entity direct, Entity owner) { super(msgId, direct); this.owner = owner; }

    @Override public Entity func_76364_f() { return field_76386_o; }
    @Override public Entity func_76346_g() { return owner; }
}
