// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.client.render.armor.model;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;

public class StoneMaskModel<T extends LivingEntity> extends BipedModel<T> {
    public StoneMaskModel() { super(0.0F); }
}
