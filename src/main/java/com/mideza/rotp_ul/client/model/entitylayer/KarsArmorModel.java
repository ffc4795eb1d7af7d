/*
 * Adds no parts or behaviour: the constructor only passes inflate and slim to PlayerModel.
 */
package com.mideza.rotp_ul.client.model.entitylayer;

import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.entity.LivingEntity;

public class KarsArmorModel <T extends LivingEntity>  extends PlayerModel<T> {


	public KarsArmorModel(float inflate, boolean slim) {
		
		super(inflate, slim);
	
	}

	
}
