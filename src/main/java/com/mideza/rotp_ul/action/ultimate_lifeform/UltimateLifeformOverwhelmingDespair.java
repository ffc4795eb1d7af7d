/*
 * A 32-block area ability that runs its effect logic on the server. The first search weakens every
 * living entity in range except rabbits, phantoms, tamed animals and stands that belong to the
 * user. Ageable non-rabbit entities get a longer effect and a stun. Two further searches then buff
 * only the user's own phantoms and killer rabbits. Afterwards the awakening sound plays from the
 * user, outside the server check.
 */
package com.mideza.rotp_ul.action.ultimate_lifeform;

import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.entity.stand.StandEntity;
import com.github.standobyte.jojo.init.ModSounds;
import com.github.standobyte.jojo.init.ModStatusEffects;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.github.standobyte.jojo.util.mc.MCUtil;
import com.mideza.rotp_ul.action.UltimateLifeformAction;
import com.mideza.rotp_ul.entity.lifeforms.UltimateLifeformKillerRabbitEntity;
import com.mideza.rotp_ul.entity.lifeforms.UltimateLifeformPhantomEntity;

import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.world.World;

public class UltimateLifeformOverwhelmingDespair extends UltimateLifeformAction {

	public UltimateLifeformOverwhelmingDespair(UltimateLifeformAction.Builder builder) {
		super(builder);
	}

	/**
	 * Always returns true, reporting that a stun on the performer does not block this action.
	 */
	public boolean ignoresPerformerStun() {
		return true;
	};

	@Override
	protected void perform(World world, LivingEntity user, INonStandPower power, ActionTarget target) {
		// This single range of 32 is used by all three searches and by the sound volume.
		int range = 32;
		// Each filter clause excludes an entity of a given type only when its owner, or a stand's
		// user, is this user. Rabbits, phantoms, tamed animals and stands that belong to others
		// are still debuffed.
		if (!world.func_201670_d()) {
			// everything around except the user's own summons, tamed animals and stands
			for (LivingEntity entity : MCUtil.entitiesAround(LivingEntity.class, user, range, false, entity ->
							(!(entity instanceof UltimateLifeformKillerRabbitEntity) || !user.func_70028_i(((UltimateLifeformKillerRabbitEntity) entity).getOwner())) &&
									(!(entity instanceof UltimateLifeformPhantomEntity) || !user.func_70028_i(((UltimateLifeformPhantomEntity) entity).getOwner())) &&
									(!(entity instanceof TameableEntity) || !user.func_70028_i(((TameableEntity) entity).func_70902_q())) &&
									(!(entity instanceof StandEntity) || !user.func_70028_i(((StandEntity) entity).getUser())))) {
				// Passive means ageable but not a killer rabbit. A cow or villager gets 600 ticks
				// of each effect plus a stun; a zombie or another player gets 200 ticks and no
				// stun.
				boolean passive = !(entity instanceof UltimateLifeformKillerRabbitEntity) && entity instanceof AgeableEntity;
				// Amplifier 2 means level III of each effect.
				int amplifier = 2;
				int duration = passive ? 600 : 200;
				entity.func_195064_c(new EffectInstance(Effects.field_76421_d, duration, amplifier));
				entity.func_195064_c(new EffectInstance(Effects.field_76437_t, duration, amplifier));
				entity.func_195064_c(new EffectInstance(Effects.field_76419_f, duration, amplifier));
				if (passive) {
					// This stun has no amplifier and is given only to passive entities, for the
					// same 600 ticks.
					entity.func_195064_c(new EffectInstance(ModStatusEffects.STUN.get(), duration));
				}
			}

			// The user's own phantoms, which the first loop skipped, each get three 300-tick
			// effects; the first is at amplifier 1 and the others at 0.
			for (UltimateLifeformPhantomEntity phantom : MCUtil.entitiesAround(UltimateLifeformPhantomEntity.class, user, range, false, entity -> entity.isEntityOwner(user))) {
				phantom.func_195064_c(new EffectInstance(Effects.field_76424_c, 300, 1));
				phantom.func_195064_c(new EffectInstance(Effects.field_76420_g, 300, 0));
				phantom.func_195064_c(new EffectInstance(Effects.field_76429_m, 300, 0));
			}

			// The user's own killer rabbits get the same three 300-tick effects as the phantoms.
			for (UltimateLifeformKillerRabbitEntity rabbit : MCUtil.entitiesAround(UltimateLifeformKillerRabbitEntity.class, user, range, false, entity -> entity.isEntityOwner(user))) {
				rabbit.func_195064_c(new EffectInstance(Effects.field_76424_c, 300, 1));
				rabbit.func_195064_c(new EffectInstance(Effects.field_76420_g, 300, 0));
				rabbit.func_195064_c(new EffectInstance(Effects.field_76429_m, 300, 0));
			}
		}

		// This runs on both sides, with a volume of (32 + 16) / 16 = 3.0, so it scales with the
		// range.
		user.func_184185_a(ModSounds.PILLAR_MAN_AWAKENING.get(), ((range + 16) / 16f), 1F);
	}
}
