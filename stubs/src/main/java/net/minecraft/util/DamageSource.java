// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;

public class DamageSource {
    /**
     * Unlike Minecraft, no source here is flagged as fire or magic damage.
     */
    public static final DamageSource field_76372_a = new DamageSource("inFire");
    public static final DamageSource field_76370_b = new DamageSource("onFire").func_76348_h();
    public static final DamageSource field_76371_c = new DamageSource("lava");
    public static final DamageSource field_190095_e = new DamageSource("hotFloor");
    public static final DamageSource field_76380_i = new DamageSource("outOfWorld").func_76348_h().func_151518_m();
    public static final DamageSource field_76367_g = new DamageSource("generic").func_76348_h();

    private final String msgId;
    private boolean bypassArmor;

    public DamageSource(String msgId) { this.msgId = msgId; }

    public static DamageSource func_76358_a(LivingEntity mob) { return new EntityDamageSource("mob", mob); }
    public static DamageSource func_76365_a(PlayerEntity player) { return new EntityDamageSource("player", player); }
    public static DamageSource func_76354_b(Entity direct, Entity owner) { return new IndirectEntityDamageSource("indirectMagic", direct, owner).func_76348_h(); }

    public DamageSource func_76348_h() { bypassArmor = true; return this; }
    /**
     * Does nothing here, while Minecraft marks the source as able to hurt creative players.
     */
    public DamageSource func_151518_m() { return this; }
    public boolean func_76363_c() { return bypassArmor; }
    public String func_76355_l() { return msgId; }
    public Entity func_76346_g() { return null; }
    public Entity func_76364_f() { return func_76346_g(); }

    @Override public String toString() { return "DamageSource(" + msgId + ")"; }
}
