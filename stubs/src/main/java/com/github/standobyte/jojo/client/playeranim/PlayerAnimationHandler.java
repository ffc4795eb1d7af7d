// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.client.playeranim;

import net.minecraft.client.renderer.entity.layers.LayerRenderer;

public class PlayerAnimationHandler {
    private static final PlayerAnimationHandler INSTANCE = new PlayerAnimationHandler();

    public static PlayerAnimationHandler getPlayerAnimator() { return INSTANCE; }

    public void onArmorLayerInit(LayerRenderer<?, ?> layer) {}
}
