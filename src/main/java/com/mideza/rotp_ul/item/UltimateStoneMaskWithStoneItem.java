/*
 * Wearable mask armor item that can also be placed as an UltimateStoneMaskWithStoneBlock. A byte
 * under "Activated" in the stack's tag is a countdown: setActivatedArmorTexture sets it to 101,
 * getArmorTexture returns an "_activated" texture while it is positive, and func_77663_a lowers it
 * by one per call. When it reaches zero while this stack is in the head slot, the mask is removed
 * with particles and the entity receives a Super Aja stone. func_195939_a runs a block-item style
 * placement through place and its protected hooks.
 */
package com.mideza.rotp_ul.item;

import com.github.standobyte.jojo.init.ModItems;
import com.github.standobyte.jojo.item.CustomModelArmorItem;
import com.mideza.rotp_ul.block.UltimateStoneMaskWithStoneBlock;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.particles.ItemParticleData;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.state.Property;
import net.minecraft.state.StateContainer;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.world.World;

public class UltimateStoneMaskWithStoneItem extends CustomModelArmorItem {
    /**
     * Tag key holding the remaining activation countdown.
     */
    public static final String NBT_ACTIVATION_KEY = "Activated";
    /**
     * Lazily built path of the activated texture, filled on the first activated request and reused
     * afterwards.
     */
    private String textureActivatedStr;
    /**
     * Block placed by this item; it is read back through getBlock and its delegate.
     */
    private final UltimateStoneMaskWithStoneBlock block;

    public UltimateStoneMaskWithStoneItem(IArmorMaterial material, EquipmentSlotType slot, Properties builder, UltimateStoneMaskWithStoneBlock block) {
        super(material, slot, builder);
        this.block = block;
        registerBlocks(Item.field_179220_a, this);
    }

    /**
     * Writes 101 into the stack's tag; with one decrement per func_77663_a call, the activated
     * state lasts 101 calls.
     */
    public static void setActivatedArmorTexture(ItemStack stack, LivingEntity entity) {
        stack.func_77978_p().func_74774_a(NBT_ACTIVATION_KEY, (byte) 101);
    }

    public static boolean hasActivatedArmorTexture(ItemStack stack) {
        // The func_77942_o() check comes before the tag read; any positive byte counts as
        // activated.
        return stack.func_77942_o() && stack.func_77978_p().func_74771_c(NBT_ACTIVATION_KEY) > 0;
    }

    // Counts down the activation ticks; when they run out, the worn mask breaks and drops a Super Aja stone.
    public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
        CompoundNBT tag = stack.func_77978_p();

        byte textureTicks = tag.func_74771_c(NBT_ACTIVATION_KEY);
        if (textureTicks > 0) {
            textureTicks--;
            tag.func_74774_a(NBT_ACTIVATION_KEY, textureTicks);
            // Fires only on the call that moves the count from 1 to 0, so the break happens once.
            // The stored 0 also ends the activated texture.
            if (textureTicks == 0) {
                Iterable<ItemStack> armor = entity.func_184193_aE();
                // Armor iterables that are not Lists are skipped; the count still stays at 0 and
                // the mask survives.
                if (armor instanceof List) {
                    List<ItemStack> armorList = (List<ItemStack>) armor;
                    int index = EquipmentSlotType.HEAD.func_188454_b();
                    // Identity comparison, so only this exact stack worn in the HEAD index breaks;
                    // a copy elsewhere times out intact.
                    if (armorList.get(index) == stack) {
                        armorList.set(index, ItemStack.field_190927_a);

                        // The particle is built from the stack before func_190918_g shrinks it, so
                        // it still carries the mask.
                        ItemParticleData particle = new ItemParticleData(ParticleTypes.field_197591_B, stack);
                        stack.func_190918_g(1);
                        ItemStack ajaStone = ModItems.SUPER_AJA_STONE.get().func_190903_i();
                        // The height is func_226278_cu_() plus func_70047_e() scaled by a random
                        // float in [0, 1).
                        entity.field_70170_p.func_195594_a(particle, entity.func_226282_d_(1.0D), entity.func_226278_cu_() + entity.func_70047_e() * field_77697_d.nextFloat(), entity.func_226287_g_(1.0D), 0, 0.0, 0.0);
                        entity.func_199701_a_(ajaStone);
                    }
                }
            }
        }
    }

    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
        // Example: registry name "modid:mask" makes the cached path come from
        // "modid:mask_activated" through createTexturePath.
        boolean activated = stack.func_77978_p().func_74771_c(NBT_ACTIVATION_KEY) > 0;
        if (activated) {
            if (textureActivatedStr == null) {
                ResourceLocation regName = getRegistryName();
                textureActivatedStr = createTexturePath(new ResourceLocation(
                        regName.func_110624_b(), regName.func_110623_a() + "_activated"));
            }
            return textureActivatedStr;
        }
        return super.getArmorTexture(stack, entity, slot, type);
    }

    /**
     * Tries to place the mask block; if that fails, falls back to the item's right-click use.
     */
    public ActionResultType func_195939_a(ItemUseContext context) {
        ActionResultType actionResult = place(new BlockItemUseContext(context));
        // Falls back only when the placement result fails func_226246_a_() and func_219971_r() is
        // true, then returns the result type of func_77659_a for the context's world, player and
        // hand.
        return !actionResult.func_226246_a_() && this.func_219971_r() ? func_77659_a(context.func_195991_k(), context.func_195999_j(), context.func_221531_n()).func_188397_a() : actionResult;
    }

    public ActionResultType place(BlockItemUseContext context) {
        // Each failure path returns FAIL before anything in the world changes.
        if (!context.func_196011_b()) {
            return ActionResultType.FAIL;
        } else {
            // The hook returns the context unchanged here; a null from an override aborts
            // placement.
            BlockItemUseContext blockitemusecontext = this.updatePlacementContext(context);
            if (blockitemusecontext == null) {
                return ActionResultType.FAIL;
            } else {
                BlockState blockstate = this.getPlacementState(blockitemusecontext);
                if (blockstate == null) {
                    return ActionResultType.FAIL;
                } else if (!this.placeBlock(blockitemusecontext, blockstate)) {
                    return ActionResultType.FAIL;
                } else {
                    BlockPos blockpos = blockitemusecontext.func_195995_a();
                    World world = blockitemusecontext.func_195991_k();
                    PlayerEntity player = blockitemusecontext.func_195999_j();
                    ItemStack itemstack = blockitemusecontext.func_195996_i();
                    BlockState placedState = world.func_180495_p(blockpos);
                    Block block = placedState.func_177230_c();
                    // Tag properties, func_180633_a and the advancement trigger run only if the
                    // position holds the block that was just placed.
                    if (block == blockstate.func_177230_c()) {
                        placedState = this.updateBlockStateFromTag(blockpos, world, itemstack, placedState);
                        block.func_180633_a(world, blockpos, placedState, player, itemstack);
                        if (player instanceof ServerPlayerEntity) {
                            CriteriaTriggers.field_193137_x.func_193173_a((ServerPlayerEntity) player, blockpos, itemstack);
                        }
                    }

                    SoundType soundtype = placedState.getSoundType(world, blockpos, context.func_195999_j());
                    // Volume is (v + 1) / 2 and pitch is p * 0.8; a sound type with volume 1.0 and
                    // pitch 1.0 plays at 1.0 and 0.8.
                    world.func_184133_a(player, blockpos, this.getPlaceSound(placedState, world, blockpos, context.func_195999_j()), SoundCategory.BLOCKS, (soundtype.func_185843_a() + 1.0F) / 2.0F, soundtype.func_185847_b() * 0.8F);
                    // A null player also consumes one item; only a present player with
                    // field_75098_d set keeps the stack.
                    if (player == null || !player.field_71075_bZ.field_75098_d) {
                        itemstack.func_190918_g(1);
                    }

                    return ActionResultType.func_233537_a_(world.func_201670_d());
                }
            }
        }
    }

    protected SoundEvent getPlaceSound(BlockState state, World worldIn, BlockPos pos, PlayerEntity entity) {
        return state.getSoundType(worldIn, pos, entity).func_185841_e();
    }

    @Nullable
    public BlockItemUseContext updatePlacementContext(BlockItemUseContext context) {
        return context;
    }

    @Nullable
    protected BlockState getPlacementState(BlockItemUseContext context) {
        // A null state or a failed canPlace both yield null, which makes place return FAIL.
        BlockState blockstate = this.getBlock().func_196258_a(context);
        return blockstate != null && this.canPlace(context, blockstate) ? blockstate : null;
    }

    /**
     * Copies each "BlockStateTag" entry whose key names a property of the placed block. Unknown
     * property names are skipped, and values that fail to parse keep the current state through
     * updateState's orElse. The world is rewritten with flag 2 only when at least one property
     * changed.
     */
    private BlockState updateBlockStateFromTag(BlockPos pos, World world, ItemStack stack, BlockState state) {
        BlockState blockstate = state;
        CompoundNBT tag = stack.func_77978_p();
        if (tag != null) {
            CompoundNBT blockStateTag = tag.func_74775_l("BlockStateTag");
            StateContainer<Block, BlockState> statecontainer = state.func_177230_c().func_176194_O();

            for (String propertyName : blockStateTag.func_150296_c()) {
                Property<?> property = statecontainer.func_185920_a(propertyName);
                if (property != null) {
                    String valueName = blockStateTag.func_74781_a(propertyName).func_150285_a_();
                    blockstate = updateState(blockstate, property, valueName);
                }
            }
        }

        if (blockstate != state) {
            world.func_180501_a(pos, blockstate, 2);
        }

        return blockstate;
    }

    private static <T extends Comparable<T>> BlockState updateState(BlockState blockState, Property<T> property, String valueName) {
        // func_185929_b yields an Optional, so an unparsable value name falls through to the
        // unchanged state.
        return property.func_185929_b(valueName).map((value) -> {
            return blockState.func_206870_a(property, value);
        }).orElse(blockState);
    }

    protected boolean canPlace(BlockItemUseContext context, BlockState state) {
        PlayerEntity playerentity = context.func_195999_j();
        // A null player falls back to the default selection context.
        ISelectionContext iselectioncontext = playerentity == null ? ISelectionContext.func_216377_a() : ISelectionContext.func_216374_a(playerentity);
        // Both checks must pass: the survival check (when mustSurvive is true) and func_226663_a_
        // for the chosen selection context.
        return (!this.mustSurvive() || state.func_196955_c(context.func_195991_k(), context.func_195995_a())) && context.func_195991_k().func_226663_a_(state, context.func_195995_a(), iselectioncontext);
    }

    protected boolean mustSurvive() {
        return true;
    }

    protected boolean placeBlock(BlockItemUseContext context, BlockState state) {
        // Flag 11 is passed to func_180501_a; its boolean result decides whether place continues.
        return context.func_195991_k().func_180501_a(context.func_195995_a(), state, 11);
    }

    public void registerBlocks(Map<Block, Item> map, Item item) {
        // Called from the constructor, so the item map gets the block-to-item entry as soon as the
        // item is built.
        map.put(getBlock(), item);
    }

    public Block getBlock() {
        // Returns null when no block was given; otherwise it resolves through the block's
        // delegate.
        return this.getBlockRaw() == null ? null : this.getBlockRaw().delegate.get();
    }

    private Block getBlockRaw() {
        return this.block;
    }
}
