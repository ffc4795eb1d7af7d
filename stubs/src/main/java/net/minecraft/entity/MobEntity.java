// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.entity;

import javax.annotation.Nullable;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.controller.BodyController;
import net.minecraft.entity.ai.controller.LookController;
import net.minecraft.entity.ai.controller.MovementController;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

public abstract class MobEntity extends LivingEntity {
    public final GoalSelector field_70714_bg = new GoalSelector();
    public final GoalSelector field_70715_bh = new GoalSelector();
    protected MovementController field_70765_h;
    protected LookController field_70749_g;
    private final BodyController bodyController;
    protected final PathNavigator field_70699_by;
    private LivingEntity target;

    protected MobEntity(EntityType<? extends MobEntity> type, World world) {
        super(type, world);
        field_70765_h = new MovementController(this);
        field_70749_g = new LookController(this);
        bodyController = func_184650_s();
        field_70699_by = new PathNavigator(this);
        if (world != null && !world.func_201670_d()) func_184651_r();
    }

    public static AttributeModifierMap.MutableAttribute func_233666_p_() { return LivingEntity.func_233639_cI_(); }

    protected BodyController func_184650_s() { return new BodyController(this); }

    protected void func_184651_r() {
    }

    public MovementController func_70605_aq() { return field_70765_h; }

    // Server AI: target and goal selectors, navigation, then the move, look and body controls.
    @Override
    protected void func_70619_bc() {
        field_70715_bh.func_75774_a();
        field_70714_bg.func_75774_a();
        field_70699_by.func_75501_e();
        field_70765_h.func_75641_c();
        field_70749_g.func_75649_a();
        bodyController.func_75664_a();
    }

    @Nullable
    public LivingEntity func_70638_az() { return target; }

    /**
     * Stores the target without posting Forge's LivingSetAttackTargetEvent, which the game's
     * setter fires.
     */
    public void func_70624_b(@Nullable LivingEntity target) { this.target = target; }

    public void func_70625_a(Entity entity, float maxYaw, float maxPitch) {
        double dx = entity.func_226277_ct_() - func_226277_ct_(), dz = entity.func_226281_cx_() - func_226281_cx_();
        // Unlike Minecraft, which aims at the middle of the bounding box for non-living entities,
        // this uses the eye height for every entity.
        double dy = entity.func_226280_cw_() - func_226280_cw_();
        float yaw = (float) (MathHelper.func_181159_b(dz, dx) * 180 / Math.PI) - 90F;
        float pitch = (float) -(MathHelper.func_181159_b(dy, Math.sqrt(dx * dx + dz * dz)) * 180 / Math.PI);
        field_70125_A += MathHelper.func_76131_a(MathHelper.func_76142_g(pitch - field_70125_A), -maxPitch, maxPitch);
        field_70177_z += MathHelper.func_76131_a(MathHelper.func_76142_g(yaw - field_70177_z), -maxYaw, maxYaw);
    }

    public boolean func_70652_k(Entity target) {
        // Deals only the attack damage attribute; unlike Minecraft, no enchantment bonus,
        // knockback or fire aspect is applied.
        boolean hurt = target.func_70097_a(DamageSource.func_76358_a(this), (float) func_233637_b_(Attributes.field_233823_f_));
        if (hurt) func_130011_c(target);
        return hurt;
    }

    /**
     * Always false in this stub, unlike Minecraft, where it is true while a leash holder is set.
     */
    public boolean func_110167_bD() { return false; }

    /**
     * Unlike Minecraft, this does not also refuse leashing for monsters.
     */
    public boolean func_184652_a(PlayerEntity player) { return !func_110167_bD(); }
}
