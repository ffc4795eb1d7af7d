/*
 * Drives client-side Ultimate Lifeform visuals from Forge events. It ticks the first-person hamon
 * aura and the entity charge capabilities, draws aura particles on free arms, hides arm and sleeve
 * parts while the wings layer shows, and draws first-person hands itself for the barrage and
 * ultimate armor states. The handlers are instance methods, so they run only after init registers
 * an instance holding the client on the Forge bus. onRenderHand hands drawing to renderHand, which
 * posts the Forge hand hook again; the shared modPostedEvent flag keeps that posted event from
 * drawing hands a second time.
 */
package com.mideza.rotp_ul.client;

import com.github.standobyte.jojo.client.ui.actionshud.ActionsOverlayGui;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.github.standobyte.jojo.util.mc.MCUtil;
import com.github.standobyte.jojo.util.mc.reflection.ClientReflection;
import com.google.common.base.MoreObjects;
import com.mideza.rotp_ul.capability.EntityUltimateHamonChargeCap;
import com.mideza.rotp_ul.capability.EntityUltimateHamonChargeCapProvider;
import com.mideza.rotp_ul.capability.ProjectileUltimateHamonChargeCap;
import com.mideza.rotp_ul.capability.ProjectileUltimateHamonChargeCapProvider;
import com.mideza.rotp_ul.client.particles.FirstPersonUltimateHamonAura;
import com.mideza.rotp_ul.client.renderer.layers.KarsWingsLayer;
import com.mideza.rotp_ul.init.AddonPowers;
import com.mideza.rotp_ul.init.InitEffects;
import com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform.UltimateLifeformActions;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.renderer.FirstPersonRenderer;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.client.event.RenderArmEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(modid = "rotp_ul", value = Dist.CLIENT)
public class ClientEvents {
    /**
     * Client given to init; used for the world check in onClientTick and for the first-person
     * renderer and local player in renderHand.
     */
    private final Minecraft mc;

    /**
     * Private so that instances come only from init, which also registers them on the bus.
     */
    private ClientEvents(Minecraft mc) {
        this.mc = mc;
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Nothing runs until field_71441_e is set, so ticks without a loaded world are skipped.
        if (mc.field_71441_e != null) {
            switch (event.phase) {
                case START:
                    // The aura ticks only in the START phase and only while func_147113_T returns
                    // false.
                    if (!mc.func_147113_T()) {
                        FirstPersonUltimateHamonAura.getInstance().tick();
                    }
                    break;
                case END:
                    // In the END phase each entity from func_217416_b ticks whichever of the two
                    // hamon charge capabilities it carries. An entity with neither is passed over,
                    // and one with both ticks both.
                    mc.field_71441_e.func_217416_b().forEach(entity -> {
                        entity.getCapability(ProjectileUltimateHamonChargeCapProvider.CAPABILITY)
                                .ifPresent(ProjectileUltimateHamonChargeCap::tick);
                        entity.getCapability(EntityUltimateHamonChargeCapProvider.CAPABILITY)
                                .ifPresent(EntityUltimateHamonChargeCap::tick);
                    });
                    break;
            }
        }
    }

    @SubscribeEvent
    public void onHandRenderFinal(RenderArmEvent event) {
        // The rendered arm is mapped to a hand: the player's func_184591_cq side means MAIN_HAND,
        // and any other side means OFF_HAND.
        Hand hand = event.getArm() == event.getPlayer().func_184591_cq() ? Hand.MAIN_HAND : Hand.OFF_HAND;
        // Particles are drawn only for a hand that MCUtil.isHandFree accepts.
        if (MCUtil.isHandFree(event.getPlayer(), hand)) {
            FirstPersonUltimateHamonAura.getInstance().renderParticles(event.getPoseStack(), event.getMultiBufferSource(), event.getArm());
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @SubscribeEvent
    public void onPreRenderLiving(RenderLivingEvent.Pre event) {
        EntityModel model = event.getRenderer().func_217764_d();
        LivingEntity entity = event.getEntity();
        // Only player entities drawn with a biped model are considered; the raw casts below rely
        // on this check.
        if (model instanceof BipedModel && entity instanceof AbstractClientPlayerEntity) {
            PlayerEntity player = (PlayerEntity) entity;
            if (INonStandPower.getPlayerNonStandPower(player) != null && INonStandPower.getPlayerNonStandPower(player).getType() == AddonPowers.ULTIMATE_LIFEFORM.get()) {
                // A fresh KarsWingsLayer is built only to call shouldRender with the chest stack,
                // so the arms are hidden by the same rule that draws the wings.
                KarsWingsLayer wingsLayer = new KarsWingsLayer(event.getRenderer());
                if (wingsLayer.shouldRender(player.func_184582_a(EquipmentSlotType.CHEST), (AbstractClientPlayerEntity) player)) {
                    ModelRenderer armLeft = ((BipedModel) model).field_178724_i;
                    ModelRenderer armRight = ((BipedModel) model).field_178723_h;
                    // hide the arms while the wings are shown
                    armLeft.field_78806_j = false;
                    armRight.field_78806_j = false;

                    // Sleeves exist only on PlayerModel, so they are hidden only when the model is
                    // one.
                    if (model instanceof PlayerModel) {
                        ModelRenderer sleeveLeft = ((PlayerModel) model).field_178734_a;
                        ModelRenderer sleeveRight = ((PlayerModel) model).field_178732_b;
                        sleeveLeft.field_78806_j = false;
                        sleeveRight.field_78806_j = false;
                    }
                }
            }
        }
    }

    /**
     * Each call registers another instance and so another full set of handlers.
     */
    public static void init(Minecraft mc) {
        MinecraftForge.EVENT_BUS.register(new ClientEvents(mc));
    }

    // true while renderHand posts the Forge hand render hook itself
    private boolean modPostedEvent = false;

    /**
     * Runs at LOW priority, after handlers of higher priority have seen the event.
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public void onRenderHand(RenderHandEvent event) {
        ClientPlayerEntity player = Minecraft.func_71410_x().field_71439_g;
        INonStandPower power = INonStandPower.getPlayerNonStandPower(player);
        ItemStack stack = player.func_184582_a(EquipmentSlotType.CHEST);
        ActionsOverlayGui hud = ActionsOverlayGui.getInstance();
        if (power != null && power.getType() == AddonPowers.ULTIMATE_LIFEFORM.get()) {
            // For Ultimate Lifeform users the whole hand render is canceled when func_184613_cA is
            // true and the chest item is anything but Items.field_185160_cR.
            if (stack.func_77973_b() != Items.field_185160_cR && player.func_184613_cA()){
                event.setCanceled(true);
            }
            if (!event.isCanceled()) {
                // Only the main-hand event is handled, only when renderHand did not post it, and
                // only while func_82150_aj is false. Handling that one event draws both hands.
                if (!modPostedEvent && event.getHand() == Hand.MAIN_HAND && !player.func_82150_aj()) {

                    if (hud.isActionSelectedAndEnabled(UltimateLifeformActions.ULTIMATE_BARRAGE.get())) {
                        // With the barrage action selected and both hands free, the off hand is
                        // drawn. The event is not canceled here, so the main hand still renders
                        // the normal way.
                        if (MCUtil.isHandFree(player, Hand.MAIN_HAND) && MCUtil.isHandFree(player, Hand.OFF_HAND)){
                            renderHand(Hand.OFF_HAND, event.getMatrixStack(), event.getBuffers(), event.getLight(), event.getPartialTicks(), event.getInterpolatedPitch(), player);
                        }
                    }
                    // Under either ultimate armor effect with a free main hand, renderHand draws
                    // the main hand and the event is canceled, which stops the normal main-hand
                    // render. The off hand is added first when the barrage is selected and that
                    // hand is free.
                    if ((player.func_70644_a(InitEffects.ULTIMATE_ARMOR_EFFECT.get()) || player.func_70644_a(InitEffects.ULTIMATE_FIRE_ARMOR_EFFECT.get())) && (MCUtil.isHandFree(player, Hand.MAIN_HAND) )) {
                        if (hud.isActionSelectedAndEnabled(UltimateLifeformActions.ULTIMATE_BARRAGE.get())) {
                            if (MCUtil.isHandFree(player, Hand.OFF_HAND)){
                                renderHand(Hand.OFF_HAND, event.getMatrixStack(), event.getBuffers(), event.getLight(), event.getPartialTicks(), event.getInterpolatedPitch(), player);
                            }
                        }
                        renderHand(Hand.MAIN_HAND, event.getMatrixStack(), event.getBuffers(), event.getLight(), event.getPartialTicks(), event.getInterpolatedPitch(), player);
                        event.setCanceled(true);
                    }
                }
            }
        }
    }

    /**
     * Draws one first-person hand. It computes swing and equip progress, posts the Forge hook for
     * that hand, and draws the bare arm only if no listener canceled the hook.
     */
    private void renderHand(Hand hand, MatrixStack matrixStack, IRenderTypeBuffer buffer, int light, float partialTick, float interpolatedPitch, LivingEntity entity) {
            FirstPersonRenderer renderer = mc.func_175597_ag();
            ClientPlayerEntity player = mc.field_71439_g;
            // Only the hand in field_184622_au, or MAIN_HAND when that field is null, gets
            // func_70678_g. For example, drawing OFF_HAND while field_184622_au is null gives a
            // swingProgress of 0.
            Hand swingingArm = MoreObjects.firstNonNull(player.field_184622_au, Hand.MAIN_HAND);
            float swingProgress = swingingArm == hand ? player.func_70678_g(partialTick) : 0.0F;
            // Equip progress is 1 minus func_219799_g of partialTick between that hand's previous
            // and current height, both read through ClientReflection.
            float equipProgress = hand == Hand.MAIN_HAND ?
                    1.0F - MathHelper.func_219799_g(partialTick, ClientReflection.getMainHandHeightPrev(renderer), ClientReflection.getMainHandHeight(renderer)) :
                    1.0F - MathHelper.func_219799_g(partialTick, ClientReflection.getOffHandHeightPrev(renderer), ClientReflection.getOffHandHeight(renderer));
            
            // The flag stays set while the hook runs, so the RenderHandEvent it posts reaches
            // onRenderHand with modPostedEvent true and is not handled again, which avoids
            // recursion.
            modPostedEvent = true;
            if (!ForgeHooksClient.renderSpecificFirstPersonHand(hand, matrixStack, buffer, light, partialTick, interpolatedPitch, swingProgress, equipProgress, entity.func_184586_b(hand))) {
                // When the hook reports no cancel, the player's arm is drawn on the side that
                // MCUtil maps this hand to.
                HandSide handSide = MCUtil.getHandSide(player, hand);
                
                matrixStack.func_227860_a_();
                ClientReflection.renderPlayerArm(matrixStack, buffer, light, equipProgress, swingProgress, handSide, renderer);
                matrixStack.func_227865_b_();
            }
            // Cleared afterwards so that the next hand event from the game is handled again.
            modPostedEvent = false;

    }

}
