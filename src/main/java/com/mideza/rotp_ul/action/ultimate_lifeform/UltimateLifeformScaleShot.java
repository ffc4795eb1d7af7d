/*
 * Fires scale projectiles while the action is held. On every hold tick whose count divides by 5,
 * the user restarts a main-hand swing. The client then plays the shot sound, and the server spawns
 * a scale, shoots it along the user's rotation and passes it to KarsUtil.chargeNewEntity.
 */
package com.mideza.rotp_ul.action.ultimate_lifeform;

import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.mideza.rotp_ul.action.UltimateLifeformAction;
import com.mideza.rotp_ul.entity.projectile.UltimateLifeformScaleProjectileEntity;
import com.mideza.rotp_ul.init.InitSounds;
import com.mideza.rotp_ul.util.KarsUtil;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

public class UltimateLifeformScaleShot extends UltimateLifeformAction {

	public UltimateLifeformScaleShot(UltimateLifeformAction.Builder builder) {
		super(builder);
	}

	@Override
	protected void holdTick(World world, LivingEntity user, INonStandPower power, int ticksHeld, ActionTarget target, boolean requirementsFulfilled) {
		// restart the arm swing animation with every shot
		if (ticksHeld % 5 == 0) {
			// Clearing the swing flag first lets the swing restart even when the previous swing
			// has not finished.
			user.field_82175_bq = false;
			user.func_184609_a(Hand.MAIN_HAND);

			if (world.func_201670_d()) {
				world.func_184134_a(user.func_226277_ct_(), user.func_226278_cu_(), user.func_226281_cx_(), InitSounds.ULTIMATE_LIFEFORM_SCALE_SHOT.get(), SoundCategory.MASTER, 1F, 1F, true);
			}
			if (!world.func_201670_d()) {
				UltimateLifeformScaleProjectileEntity scale = new UltimateLifeformScaleProjectileEntity(user, world);
				// The speed is 2 plus the length of the user's current motion. For example, moving
				// at 0.3 blocks per tick gives a speed of 2.3.
				float velocity = 2F + (float) user.func_213322_ci().func_72433_c();
				scale.shootFromRotation(user, velocity, 4f);
				world.func_217376_c(scale);

				// The scale is charged only after it has been shot and added to the world.
				KarsUtil.chargeNewEntity(scale, world);
			}
		}
	}
}
