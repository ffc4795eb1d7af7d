/*
 * Fires a spread of scale projectiles for the Ultimate Lifeform power. The client only plays the
 * shot sound at the user's position, while the server spawns the scales, launches each from the
 * user's facing and passes it to KarsUtil to be charged.
 */
package com.mideza.rotp_ul.action.ultimate_lifeform;

import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.github.standobyte.jojo.util.general.GeneralUtil;
import com.mideza.rotp_ul.action.UltimateLifeformAction;
import com.mideza.rotp_ul.entity.projectile.UltimateLifeformScaleProjectileEntity;
import com.mideza.rotp_ul.init.InitSounds;
import com.mideza.rotp_ul.util.KarsUtil;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

public class UltimateLifeformScaleShrapnel extends UltimateLifeformAction {

	public UltimateLifeformScaleShrapnel(Builder builder) {
		super(builder);
	}

	@Override
	protected void perform(World world, LivingEntity user, INonStandPower power, ActionTarget target) {
		if (world.func_201670_d()) {
			// This is a local sound for this client alone, and the final true delays it by the
			// listener's distance.
			world.func_184134_a(user.func_226277_ct_(), user.func_226278_cu_(), user.func_226281_cx_(), InitSounds.ULTIMATE_LIFEFORM_SCALE_SHOT.get(),
	                SoundCategory.MASTER, 1.0F, 1.0F, true);
		}
		if (!world.func_201670_d()) {
			// Fires a volley of five scales
	        GeneralUtil.doFractionTimes(() -> {
	            UltimateLifeformScaleProjectileEntity scale = new UltimateLifeformScaleProjectileEntity(user, world);
	            // Speed adds the length of the user's current motion to a base of 2, so a user
	            // moving 0.5 blocks per tick fires at 2.5. The 8.0 on the next line is the
	            // inaccuracy, which makes the five scales fan out.
	            float velocity = 2.0F + (float)user.func_213322_ci().func_72433_c();
	            scale.shootFromRotation(user, velocity, 8.0F);
	            world.func_217376_c(scale);
	            KarsUtil.chargeNewEntity(scale, world);
	        }, 5);
	    }
	}
}
