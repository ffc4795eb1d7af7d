// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.entity.player;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.Stat;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class PlayerEntity extends LivingEntity {
    public final PlayerInventory field_71071_by = new PlayerInventory();
    public final PlayerAbilities field_71075_bZ = new PlayerAbilities();

    protected PlayerEntity(World world) {
        super(EntityType.PLAYER, world);
    }

    // Posts PlayerTickEvent START and END around the living tick and the inventory tick of every stack.
    @Override
    public void func_70071_h_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.func_70071_h_();
        for (int i = 0; i < field_71071_by.func_70302_i_(); i++) {
            ItemStack stack = field_71071_by.func_70301_a(i);
            if (!stack.func_190926_b()) stack.func_77973_b().func_77663_a(stack, field_70170_p, this, i, i == field_71071_by.selected);
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    private int slot(EquipmentSlotType slot) {
        if (slot == EquipmentSlotType.MAINHAND) return field_71071_by.selected;
        return slot == EquipmentSlotType.OFFHAND ? 40 : 36 + slot.func_188454_b();
    }

    @Override
    public ItemStack func_184582_a(EquipmentSlotType slot) { return field_71071_by.func_70301_a(slot(slot)); }

    @Override
    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) { field_71071_by.func_70299_a(slot(slot), stack); }

    @Override
    public Iterable<ItemStack> func_184193_aE() { return field_71071_by.field_70460_b; }

    /**
     * Fixed for every pose, unlike Minecraft, where crouching and swimming lower the eye.
     */
    @Override
    public float func_70047_e() { return 1.62F; }

    @Override
    public SoundCategory func_184176_by() { return SoundCategory.PLAYERS; }

    public boolean func_184812_l_() { return field_71075_bZ.field_75098_d; }

    /**
     * Always true in this stub; Minecraft checks the teams' friendly-fire setting.
     */
    public boolean func_96122_a(PlayerEntity other) { return true; }

    /**
     * Deals only the attack damage attribute; Minecraft also applies attack strength, crits,
     * sweeping, knockback and enchantments.
     */
    public void func_71059_n(Entity target) {
        if (target.func_70097_a(DamageSource.func_76365_a(this), (float) func_233637_b_(Attributes.field_233823_f_))) func_130011_c(target);
    }

    public void func_184821_cY() {
    }

    public void func_71029_a(Stat<?> stat) {
    }

    public boolean func_191521_c(ItemStack stack) { return field_71071_by.func_70441_a(stack); }

    public void func_226567_ej_() { fallFlying = true; }

    /**
     * Fixed at 1 here, where Forge computes it from the held tool, enchantments, effects and a
     * break speed event.
     */
    public float getDigSpeed(BlockState state, BlockPos pos) { return 1.0F; }
}
