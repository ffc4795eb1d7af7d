/*
 * Keeps an ultimate hamon charge on one block. Server ticks pass the block position and a slightly
 * grown box to the charge's tick, and remove the entity when the charge is absent or spent or the
 * block check fails; at age 60 two block kinds burst, hurting nearby entities and breaking the
 * block. Clients play spark sound and particles every tick, and learn of a burst through the
 * synced CACTUS_EXPLOSION flag.
 */
package com.mideza.rotp_ul.entity.hamon;

import com.github.standobyte.jojo.client.sound.HamonSparksLoopSound;
import com.github.standobyte.jojo.util.mc.MCUtil;
import com.mideza.rotp_ul.client.particles.CustomParticles;
import com.mideza.rotp_ul.init.InitEntities;
import com.mideza.rotp_ul.util.UltimateHamonCharge;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public class UltimateHamonBlockChargeEntity extends Entity {
	private static final DataParameter<Boolean> CACTUS_EXPLOSION = EntityDataManager.func_187226_a(UltimateHamonBlockChargeEntity.class, DataSerializers.field_187198_h);
	/**
	 * Null until setCharge runs or a saved charge is loaded; while it is null, the server tick
	 * removes the entity.
	 */
	private UltimateHamonCharge hamonCharge;
	private static final int CACTUS_EXPLOSION_RANGE = 4;

	public UltimateHamonBlockChargeEntity(World world, BlockPos blockPos) {
		this(InitEntities.HAMON_BLOCK_CHARGE.get(), world);
		func_233576_c_(Vector3d.func_237492_c_(blockPos));
	}

	public UltimateHamonBlockChargeEntity(EntityType<?> type, World world) {
		super(type, world);
		this.field_70145_X = true;
		func_189654_d(true);
	}

	public void setCharge(float tickDamage, int chargeTicks, @Nullable LivingEntity hamonUser, float energySpent) {
		this.hamonCharge = new UltimateHamonCharge(tickDamage, chargeTicks, hamonUser, energySpent);
	}

	public void func_70071_h_() {
		super.func_70071_h_();
		BlockPos blockPos = func_233580_cy_();
		Vector3d pos = Vector3d.func_237489_a_(blockPos);

		if (!field_70170_p.func_201670_d()) {
			if (hamonCharge == null || hamonCharge.shouldBeRemoved() || blockPos == null || field_70170_p.func_175623_d(blockPos)) {
				// Before the entity is discarded, a field_196553_aF block left at the position is
				// replaced with the default state of field_150473_bD.
				if (field_70170_p.func_180495_p(blockPos).func_177230_c() == Blocks.field_196553_aF) {
					field_70170_p.func_180501_a(blockPos, Blocks.field_150473_bD.func_176223_P(), 3);
				}
				func_70106_y();
				return;
			}
			hamonCharge.tick(null, blockPos, field_70170_p, func_174813_aQ().func_186662_g(0.1));
			// Only the tick where the age equals exactly 60 triggers the burst, and only if the
			// block is one of the two listed kinds at that moment.
			if (field_70173_aa == 60) {
				Block block = field_70170_p.func_180495_p(blockPos).func_177230_c();
				if (block == Blocks.field_150434_aF || block == Blocks.field_196685_eC) {
					int range = CACTUS_EXPLOSION_RANGE;
					AxisAlignedBB aabb = new AxisAlignedBB(blockPos).func_186662_g(range);
					List<Entity> targets = this.field_70170_p.func_72839_b(this, aabb);
					targets.forEach((entity)-> {
						// With range 4, damage is 0.2 times (48 minus the entity's func_195048_a
						// value from pos): a value of 8 gives 0.2*40 = 8.0, and a value of 48
						// gives zero.
						entity.func_70097_a(DamageSource.field_76367_g, 0.2f*(3*range*range - (float)entity.func_195048_a(pos)));
					});
					// Setting the synced flag is what makes clients run the burst effects in
					// func_184206_a.
					field_70180_af.func_187227_b(CACTUS_EXPLOSION, true);
					MCUtil.destroyBlock(field_70170_p, blockPos, false, null);
				}
			}
		} else {
			HamonSparksLoopSound.playSparkSound(this, pos, 1.0F, true);
			CustomParticles.createUltimateHamonSparkParticles(null, func_226282_d_(0.5D), func_226279_cv_(), func_226287_g_(0.5D), 1);
		}
	}

	/**
	 * Runs on every data update; the effects fire only on the client and only when the updated
	 * CACTUS_EXPLOSION value is true.
	 */
	public void func_184206_a(DataParameter<?> parameter) {
		super.func_184206_a(parameter);
		if (field_70170_p.func_201670_d() && CACTUS_EXPLOSION.equals(parameter)) {
			if (field_70180_af.func_187225_a(CACTUS_EXPLOSION)) {
				for (int i = 0; i < 12; i++) {
					field_70170_p.func_195594_a(ParticleTypes.field_218422_X, func_226277_ct_() + field_70146_Z.nextDouble() - 0.5D,
							func_226278_cu_() + field_70146_Z.nextDouble(), func_226281_cx_() + field_70146_Z.nextDouble() - 0.5D, 0, 0, 0);
				}
				field_70170_p.func_195594_a(ParticleTypes.field_197627_t, func_226277_ct_(), func_226278_cu_() + 0.5D, func_226281_cx_(), 1, 0, 0);
				field_70170_p.func_184134_a(func_226277_ct_(), func_226278_cu_() + 0.5D, func_226281_cx_(),
						SoundEvents.field_187539_bB, SoundCategory.BLOCKS, 0.5F, 1.35F + field_70146_Z.nextFloat() * 0.15F, false);
			}
		}
	}

	protected void func_70088_a() {
		// Registers the flag with a default of false; the entity data must know this key before it
		// can be set or read.
		field_70180_af.func_187214_a(CACTUS_EXPLOSION, false);
	}

	protected void func_70037_a(CompoundNBT nbt) {
		this.field_70173_aa = nbt.func_74762_e("Age");
		// Type 10 is a compound tag; without it the charge stays null and the next server tick
		// removes the entity.
		if (nbt.func_150297_b("UltimateHamonCharge", 10)) {
			this.hamonCharge = UltimateHamonCharge.fromNBT(nbt.func_74775_l("UltimateHamonCharge"));
		}
	}

	protected void func_213281_b(CompoundNBT nbt) {
		nbt.func_74768_a("Age", this.field_70173_aa);
		// A null charge is simply not written, which matches the load side.
		if (hamonCharge != null) {
			nbt.func_218657_a("UltimateHamonCharge", hamonCharge.toNBT());
		}
	}

	public IPacket<?> func_213297_N() {

		// Forge's spawning packet lets the client create this modded entity type.
		return NetworkHooks.getEntitySpawningPacket(this);
	}
}
