/*
 * Defines a drinkable item that, when its use finishes, applies the effects of the LIFE_ESSENCE
 * potion registered in InitPotions. Use starts through DrinkHelper with the DRINK animation. The
 * finishing method then fires the consumption trigger and the use stat for players, applies the
 * effects on the server only, takes one item unless the player is in creative mode, and hands back
 * the container item. The glint check looks at the stack's own potion effects, not at
 * LIFE_ESSENCE's.
 */
package com.mideza.rotp_ul.item.essences;

import com.mideza.rotp_ul.init.InitPotions;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.UseAction;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.PotionUtils;
import net.minecraft.stats.Stats;
import net.minecraft.util.ActionResult;
import net.minecraft.util.DrinkHelper;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class LifeEssenceItem extends Item {

    public LifeEssenceItem(Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack func_77654_b(ItemStack itemstack, World world, LivingEntity entity) {
        // A user that is not a player leaves playerEntity null, and the steps below check for that
        // before touching player-only state.
        PlayerEntity playerEntity = null;
        if (entity instanceof PlayerEntity) {
            playerEntity = (PlayerEntity) entity;
        }

        if (playerEntity instanceof ServerPlayerEntity) {
            CriteriaTriggers.field_193138_y.func_193148_a((ServerPlayerEntity) playerEntity, itemstack);
        }

        // Effects are applied only when the world is not client side, so each drink applies them
        // once.
        if (!world.field_72995_K) {
            for (EffectInstance potionEffectInstance : InitPotions.LIFE_ESSENCE.get().func_185170_a()) {
                // Instant effects fire once through their direct-apply path at full strength with
                // their amplifier. Lasting effects are added as copies, so the registered potion's
                // instances are not handed to the entity.
                if (potionEffectInstance.func_188419_a().func_76403_b()) {
                    potionEffectInstance.func_188419_a().func_180793_a(playerEntity, playerEntity, entity,
                            potionEffectInstance.func_76458_c(), 1.0D);
                } else {
                    entity.func_195064_c(new EffectInstance(potionEffectInstance));
                }
            }
        }
        if (playerEntity != null) {
            playerEntity.func_71029_a(Stats.field_75929_E.func_199076_b(this));
            if (!playerEntity.field_71075_bZ.field_75098_d) {
                itemstack.func_190918_g(1);
            }
        }
        // A non-player user never has its stack shrunk, so it only gets the container item back
        // when its stack was already empty.
        if (playerEntity == null || !playerEntity.field_71075_bZ.field_75098_d) {
            // For example, a stack of 1 drops to 0 and is replaced by a new container item. A
            // stack of 3 drops to 2, and the container item goes into the inventory.
            if (itemstack.func_190926_b()) {
                return new ItemStack(Items.field_151069_bo);
            }
            if (playerEntity != null) {
                playerEntity.field_71071_by.func_70441_a(new ItemStack(Items.field_151069_bo));
            }
        }
        return itemstack;
    }

    @Override
    public int func_77626_a(ItemStack itemstack) {
        // Use duration in ticks. Changing it changes how long use must be held before the
        // finishing method runs.
        return 32;
    }

    @Override
    public UseAction func_77661_b(ItemStack itemstack) {
        return UseAction.DRINK;
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world,
            PlayerEntity player,
            Hand hand) {
        return DrinkHelper.func_234707_a_(world, player, hand);
    }

    @Override
    public boolean func_77636_d(ItemStack itemstack) {
        return super.func_77636_d(itemstack) || !PotionUtils.func_185189_a(itemstack).isEmpty();
    }
}
