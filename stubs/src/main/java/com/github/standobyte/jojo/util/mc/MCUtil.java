// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.util.mc;

import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Hand;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class MCUtil {

    public static boolean isHandFree(LivingEntity entity, Hand hand) {
        return entity.func_184586_b(hand).func_190926_b();
    }

    public static HandSide getHandSide(LivingEntity entity, Hand hand) {
        HandSide main = entity.func_184591_cq();
        return hand == Hand.MAIN_HAND ? main : main == HandSide.LEFT ? HandSide.RIGHT : HandSide.LEFT;
    }

    public static <T extends Entity> List<T> entitiesAround(Class<T> type, Entity centre, double radius,
            boolean includeSelf, @Nullable Predicate<? super T> filter) {
        return centre.field_70170_p.func_175647_a(type, centre.func_174813_aQ().func_186662_g(radius),
                entity -> (includeSelf || entity != centre) && entity.func_70068_e(centre) <= radius * radius
                && (filter == null || filter.test(entity)));
    }

    public static void destroyBlock(World world, BlockPos pos, boolean dropItem, @Nullable Entity entity) {
        world.func_175655_b(pos, dropItem);
    }

    public static ItemStack findInInventory(IInventory inventory, Predicate<ItemStack> filter) {
        for (int i = 0; i < inventory.func_70302_i_(); i++) {
            ItemStack stack = inventory.func_70301_a(i);
            if (filter.test(stack)) return stack;
        }
        return ItemStack.field_190927_a;
    }

    // the potion's item holds the water potion (its "Potion" tag)
    public static boolean isPotionWaterBottle(PotionEntity potion) {
        CompoundNBT tag = potion.func_184543_l().func_77978_p();
        return tag != null && "minecraft:water".equals(tag.func_74779_i("Potion"));
    }

    // (re)applies the modifier with its amount multiplied, as a transient modifier
    public static void applyAttributeModifierMultiplied(LivingEntity entity, Attribute attribute, AttributeModifier modifier, double multiplier) {
        ModifiableAttributeInstance instance = entity.func_110148_a(attribute);
        if (instance == null) return;
        instance.func_188479_b(modifier.func_111167_a());
        instance.func_233767_b_(new AttributeModifier(modifier.func_111167_a(), modifier.func_111166_b(),
                modifier.func_111164_d() * multiplier, modifier.func_220375_c()));
    }

    // enums are kept by ordinal
    public static void nbtPutEnum(CompoundNBT nbt, String key, Enum<?> value) {
        nbt.func_74768_a(key, value.ordinal());
    }

    public static <E extends Enum<E>> E nbtGetEnum(CompoundNBT nbt, String key, Class<E> enumClass) {
        E[] values = enumClass.getEnumConstants();
        int index = nbt.func_74762_e(key);
        return index >= 0 && index < values.length ? values[index] : null;
    }
}
