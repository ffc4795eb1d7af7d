/*
 * A held laser beam. Starting to hold spawns an end entity just above the user's eyes and stores
 * it in the user's ultimate lifeform data, and each hold tick reads it back. On every server hold
 * tick the beam traces up to 24 blocks from that entity, ignoring its owner. It spawns particles
 * along the beam while the end is in water and damages an entity that is hit. The client only
 * plays a looping sound that stops once this action is no longer the held one.
 */
package com.mideza.rotp_ul.action.ultimate_lifeform;

import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.client.sound.ClientTickingSoundsHelper;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.github.standobyte.jojo.util.mc.damage.DamageUtil;
import com.github.standobyte.jojo.util.mod.JojoModUtil;
import com.mideza.rotp_ul.action.UltimateLifeformAction;
import com.mideza.rotp_ul.entity.projectile.GuardianLaserEndEntity;
import com.mideza.rotp_ul.init.AddonPowers;
import com.mideza.rotp_ul.init.InitEntities;
import com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform.UltimateLifeformData;

import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class UltimateLifeformGuardianLaser extends UltimateLifeformAction {

	public UltimateLifeformGuardianLaser(UltimateLifeformAction.Builder builder) {
		// This makes the action hold-type, with a damage of 0.25 that onHoldTick reads back
		// through getDamage on each tick.
		super(builder.holdType().setDamage(0.25f));
	}

	@Override
	public void startedHolding(World world, LivingEntity user, INonStandPower power, ActionTarget target, boolean requirementsFulfilled) {
		// get() is used with no presence check, so this requires the power to carry ultimate
		// lifeform data.
		UltimateLifeformData ulfdata = power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).get();

		if (!world.func_201670_d()) {
			GuardianLaserEndEntity laserEnd = new GuardianLaserEndEntity(InitEntities.GUARDIAN_LASER_END.get(), world);
			laserEnd.setOwner(user);
			laserEnd.func_82149_j(user);
			// The end entity copies the user's position and angles, then is raised by the user's
			// eye height plus 0.2, so the beam starts just above the eyes.
			laserEnd.func_233576_c_(laserEnd.func_213303_ch().func_72441_c(0, user.func_70047_e() + 0.2, 0F));

				// onHoldTick reads this field, so it must be set before the first hold tick. A new
				// hold replaces the previous reference.
				ulfdata.laserEnd = laserEnd;
				world.func_217376_c(laserEnd);
		}
		if (world.func_201670_d()) {
			// The predicate keeps the sound playing only while this action is the power's held
			// action, so releasing the hold stops it.
			ClientTickingSoundsHelper.playStoppableEntitySound(user, SoundEvents.field_204323_b,
					4F, 1F, true, entity -> power.getHeldAction() == this);
		}
	}

	@Override
	public void onHoldTick(World world, LivingEntity user, INonStandPower power, int ticksHeld, ActionTarget target, boolean requirementsFulfilled) {
		UltimateLifeformData ulfdata = power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).get();

		if (!world.func_201670_d()) {
			GuardianLaserEndEntity laserEnd = ulfdata.laserEnd;
			// The lifespan is renewed at the start of each tick and set to 1 at its end. Once hold
			// ticks stop, nothing renews it.
			laserEnd.setLifespan(2);

			// The trace starts from the end entity, reaches 24 blocks and skips the end's owner,
			// so the user never blocks their own beam.
			RayTraceResult result = JojoModUtil.rayTrace(laserEnd, 24, entity -> entity != laserEnd.getOwner(), 1.25);
			// vec points from the laser end to the hit point, so its length is the beam length.
			Vector3d vec = laserEnd.func_213303_ch().func_72444_a(result.func_216347_e());

			Vector3d pos = user.func_174824_e(user.func_213302_cg() + 0.2F);
			double beamLength = vec.func_72433_c();
			// step is 0.4 blocks along the beam. For a 10 block beam, floor(10 / 0.4) = 25
			// particle positions, starting just above the user's eyes.
			Vector3d step = vec.func_186678_a(0.4 / beamLength);

			// particles along the beam while the laser end is in water
			for (int i = MathHelper.func_76128_c(beamLength / 0.4); i > 0; i--) {
				if (laserEnd.func_70090_H()) {
					((ServerWorld) world).func_195598_a(ParticleTypes.field_203217_T.func_197554_b(), pos.field_72450_a, pos.field_72448_b + 0.2, pos.field_72449_c, 1, 0.0D, 0.0D, 0.0D, 0.0D);
				}
				// The position advances even when no particle is spawned, so the particles stay
				// spaced 0.4 apart along the whole beam.
				pos = pos.func_178787_e(step);
			}

			if (result.func_216346_c() == RayTraceResult.Type.ENTITY) {
				// Only an entity hit takes damage; a block hit just ends the beam. The amount is
				// getDamage() from the builder, 0.25, and the user is passed as both sources.
				DamageUtil.hurtThroughInvulTicks(((EntityRayTraceResult) result).func_216348_a(), DamageSource.func_76354_b(user, user), getDamage());
			}

			laserEnd.setLifespan(1);

		}
	}
}
