/*
 * Defines a rabbit mob tied to an owner holding the ULTIMATE_LIFEFORM power. It hunts wolves and
 * rabbits, stays near its owner by pathing or teleporting, and goes back to vanish beside the
 * owner once 600 ticks pass or its health drops under 3. The owner is kept as an optional UUID in
 * synced entity data, saved under "Owner" and looked up through the world on every access. Each
 * tick it writes its age into the owner's UltimateLifeformData. Vanishing or dying lowers
 * summonedRabbitsCount, and dying also raises healthDebuff. Targeting and team checks defer to the
 * owner, so the rabbit spares its owner and killer rabbits with the same owner UUID.
 */
package com.mideza.rotp_ul.entity.lifeforms;

import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.mideza.rotp_ul.entity.lifeforms.ai.RabbitOwnerHurtByTargetGoal;
import com.mideza.rotp_ul.entity.lifeforms.ai.RabbitOwnerHurtTargetGoal;
import com.mideza.rotp_ul.init.AddonPowers;
import com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform.UltimateLifeformData;

import java.util.Objects;
import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.block.LeavesBlock;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.passive.RabbitEntity;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.pathfinding.WalkNodeProcessor;
import net.minecraft.scoreboard.Team;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class UltimateLifeformKillerRabbitEntity extends RabbitEntity {
	
	/**
	 * It starts empty in func_70088_a, and an empty Optional means the rabbit has no owner.
	 */
	public static final DataParameter<Optional<UUID>> OWNER_UUID = EntityDataManager.func_187226_a(UltimateLifeformKillerRabbitEntity.class, DataSerializers.field_187203_m);
	
	/**
	 * Refreshed each tick only while the owner resolves; farFromOwner compares against it.
	 */
	private double distanceFromOwner;
	/**
	 * Rises by one per tick while the owner resolves. At 600 or more the rabbit heads back to
	 * vanish.
	 */
	public float ticksAlive;
	/**
	 * Only setSummonedFromAbility sets this, and it is saved as AbilitySummon. A rabbit that has
	 * an owner but lacks this flag is ended by func_174812_G on its next tick.
	 */
	private boolean summonedFromAbility = false;
	
	public UltimateLifeformKillerRabbitEntity(EntityType<? extends RabbitEntity>type, World world) {
		super(type, world);
	}
	
    @Override
    protected void func_184651_r() {
    	this.field_70715_bh.func_75776_a(1, new RabbitOwnerHurtByTargetGoal(this));
        this.field_70715_bh.func_75776_a(2, new RabbitOwnerHurtTargetGoal(this));
        
        this.field_70714_bg.func_75776_a(1, new SwimGoal(this));
        this.field_70714_bg.func_75776_a(6, new WaterAvoidingRandomWalkingGoal(this, 0.6D));
        this.field_70714_bg.func_75776_a(4, new MeleeAttackGoal(this, 1.4D, true));
        this.field_70715_bh.func_75776_a(1, (new HurtByTargetGoal(this, new Class[0])).func_220794_a(new Class[0]));
        // These also match killer rabbits. func_213336_c excludes wolves and killer rabbits whose
        // linked UUID equals this rabbit's owner UUID.
        this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal(this, WolfEntity.class, true));
        this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal(this, RabbitEntity.class, true));
        this.field_70714_bg.func_75776_a(11, new LookAtGoal(this, PlayerEntity.class, 10.0F));
    }
    
    public static AttributeModifierMap.MutableAttribute createAttributes() {
        // The values 20, 0.5 and 10 are set here, but func_70652_k deals a fixed 8 instead of
        // reading the third one.
        return MobEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 20.0D)
        		.func_233815_a_(Attributes.field_233821_d_, 0.5D).func_233815_a_(Attributes.field_233823_f_, 10.0D);
    }
    
    @Override
    public void func_70645_a(DamageSource damageSource){
    	super.func_70645_a(damageSource);
    	LivingEntity owner = getOwner();
    	// The counters change only when func_201670_d is false and the owner resolves. The owner
    	// is expected to be a player holding ULTIMATE_LIFEFORM data for the cast and get() to
    	// succeed.
    	if(!this.field_70170_p.func_201670_d() && this.getOwnerUUID() != null && owner != null){
 		   	UltimateLifeformData uldata = INonStandPower.getPlayerNonStandPower((PlayerEntity) owner).getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).get();
    		// Each rabbit lost this way frees one summon slot and adds one to healthDebuff.
    		uldata.summonedRabbitsCount--;
    		uldata.healthDebuff++;
    	}
    }
    
    @Override
    public boolean func_70652_k(Entity entity){
        // Two floats in [0,1) differ by less than 1, so the pitch lies between 0.8 and 1.2.
        this.func_184185_a(SoundEvents.field_187818_ek, 1.0F,
        		(this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.2F + 1.0F);
		// The return value of the damage call is returned as the hit result.
		return entity.func_70097_a(DamageSource.func_76358_a(this), 8.0F);
    }
   
    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(OWNER_UUID, Optional.empty());
    }
	
    @Override
    public void func_213281_b(CompoundNBT compound) {
        super.func_213281_b(compound);
        // The key is written only when an owner exists, and func_70037_a checks for it before
        // reading.
        if (this.getOwnerUUID() != null) {
            compound.func_186854_a("Owner", this.getOwnerUUID());
        }
    	compound.func_74757_a("AbilitySummon", this.summonedFromAbility);
    }

    @Override
    public void func_70037_a(CompoundNBT compound) {
        super.func_70037_a(compound);
        // Without a saved Owner the UUID stays empty, so the next tick removes the rabbit.
        if (compound.func_186855_b("Owner")) {
            this.setOwnerUUID(compound.func_186857_a("Owner"));
        }
        this.summonedFromAbility = compound.func_74767_n("AbilitySummon");
    }
    
    @Nullable
    public UUID getOwnerUUID() {
        return this.field_70180_af.func_187225_a(OWNER_UUID).orElse(null);
    }
    
    private void setOwnerUUID(@Nullable UUID uuid) {
        this.field_70180_af.func_187227_b(OWNER_UUID, Optional.ofNullable(uuid));
    }

    public void setOwner(LivingEntity owner) {
        // A null owner clears the stored UUID.
        this.setOwnerUUID(owner != null ? owner.func_110124_au() : null);
    }
    
    public void setSummonedFromAbility() {
    	this.summonedFromAbility = true;
    }

    @Override
    public Team func_96124_cp() {
        LivingEntity owner = this.getOwner();
        if (owner != null) {
            return owner.func_96124_cp();
        }

        return super.func_96124_cp();
    }

    @Override
    public boolean func_184191_r(Entity entity) {
    		LivingEntity owner = this.getOwner();
        // The owner always counts as an ally. Otherwise the owner's own check decides, and only an
        // ownerless rabbit uses the default.
        if (entity == owner) {
            return true;
        }
        if (owner != null) {
            return owner.func_184191_r(entity);
        }
        return super.func_184191_r(entity);
    }
    
    
    @Nullable
    public LivingEntity getOwner() {
            UUID uuid = this.getOwnerUUID();
            if (uuid == null) {
            		return null;
            } else {
            		// If the world finds nothing for this UUID, the result is null, and
            		// func_70071_h_ then removes the rabbit.
            		return this.field_70170_p.func_217371_b(uuid);
            }
    }
    
    public boolean wantsToAttack(LivingEntity target, LivingEntity owner) {
        // Returns false only when both are players, func_96122_a forbids the owner from hurting
        // the target, and the target is not the owner. Every other pair returns true.
        if (target instanceof PlayerEntity && owner instanceof PlayerEntity && !((PlayerEntity)owner).func_96122_a((PlayerEntity)target) && target != owner
                && (!(target instanceof TameableEntity) || ((TameableEntity)target).func_70902_q() != owner)) {
            return false;
        }

        return true;
    }
   
    public boolean isEntityOwner(LivingEntity entity) {
        // With no stored owner this gives false for any entity.
        return this.field_70180_af.func_187225_a(OWNER_UUID).map((ownerId) -> {
            return entity.func_110124_au().equals(ownerId);
         }).orElse(false);
    }
    
    public boolean func_184652_a(PlayerEntity entity) {
        return !this.func_110167_bD() && this.isEntityOwner(entity);
     }
    
    @Override
    public boolean func_213336_c(LivingEntity target) {
    		// Two killer rabbits may attack each other only when their owner UUIDs differ. Two
    		// ownerless rabbits both hold null, so they leave each other alone.
    		if (target instanceof UltimateLifeformKillerRabbitEntity){
    			UltimateLifeformKillerRabbitEntity otherKillerRabbit = (UltimateLifeformKillerRabbitEntity)target;
    			return !Objects.equals(this.getOwnerUUID(), otherKillerRabbit.getOwnerUUID());
    		}
    		if (target instanceof WolfEntity){
    			WolfEntity wolfTarget = (WolfEntity)target;
        	// Wolves skip the inherited check. They are refused only when their func_184753_b
        	// equals this rabbit's owner UUID.
        	return !Objects.equals(wolfTarget.func_184753_b(), this.getOwnerUUID());
    		}

    		return !this.isEntityOwner(target) && super.func_213336_c(target);
    }

    @Override
    public void func_70071_h_() {
    	super.func_70071_h_();
    	LivingEntity owner = getOwner();
        // Owner logic runs only when func_201670_d is false. A rabbit with no stored or resolvable
        // owner is removed at once.
        if(!this.field_70170_p.func_201670_d()) {
            if(this.getOwnerUUID() != null && owner != null) {
        		   	UltimateLifeformData uldata = INonStandPower.getPlayerNonStandPower((PlayerEntity) owner).getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).get();
        		   	// The age is written before this tick's increment, so the owner sees it one
        		   	// tick behind.
        		   	uldata.summonedRabbitsLifetime = (int)ticksAlive;
        		   	
            		// The rest of the tick still runs after func_174812_G.
            		if(!summonedFromAbility || !owner.func_70089_S()) this.func_174812_G();
            	
            		// Both follow steps wait for the owner's func_233570_aj_. When func_233562_a_
            		// fails at 32 the rabbit tries to teleport, and when it fails at 8 it paths to
            		// the owner at speed 1.
            		if(owner.func_233570_aj_() && !func_233562_a_(owner, 32d)) {
    		           this.teleportToOwner();
            		}
        		   
            		if(owner.func_233570_aj_() && !func_233562_a_(owner, 8d)) {
    	           this.field_70699_by.func_75497_a(owner, 1D);
            		}
            	
            		// farFromOwner squares its argument before comparing: farFromOwner(5) is true
            		// once this value exceeds 25.
            		this.distanceFromOwner = this.func_70068_e(owner);
            		this.ticksAlive += 1F;
            	
            		// When the lifetime is over or health is low, run back to the owner and vanish on reaching them
            		if(this.ticksAlive >= 600F || this.func_110143_aJ() < 3) {
            		   this.field_70699_by.func_75497_a(owner, 1D);
            		   
            		   if(this.func_233562_a_(owner, 1D) && this.func_70089_S()) {
            			   // Vanishing this way lowers summonedRabbitsCount by one but leaves
            			   // healthDebuff alone, unlike func_70645_a.
            			   this.func_70106_y();
            			   uldata.summonedRabbitsCount -= 1;
            		   }
            	   }
        	   }
            else this.func_70106_y();
        }
    }
    
    public boolean farFromOwner(double distance) {
    		return this.distanceFromOwner > Math.pow(distance, 2D);
    }
    
    private void teleportToOwner() {
    	// Tries ten random spots, up to 3 blocks away on x and z and 1 on y from the owner's
    	// block. It stops at the first one maybeTeleportTo accepts, and the rabbit stays put if
    	// all ten fail.
    	BlockPos ownerPos = this.getOwner().func_233580_cy_();

        for(int i = 0; i < 10; ++i) {
        	int dx = this.randomIntInclusive(-3, 3);
        	int dy = this.randomIntInclusive(-1, 1);
        	int dz = this.randomIntInclusive(-3, 3);
        	if (this.maybeTeleportTo(ownerPos.func_177958_n() + dx, ownerPos.func_177956_o() + dy, ownerPos.func_177952_p() + dz)) {
        		return;
        	}
        }
    }

    private boolean canTeleportTo(BlockPos pos) {
       // The spot must be walkable and must not sit on leaves. The bounding box, shifted by the
       // offset from the current block, must also pass func_226665_a__.
       PathNodeType pathnodetype = WalkNodeProcessor.func_237231_a_(this.field_70170_p, pos.func_239590_i_());
       if (pathnodetype != PathNodeType.WALKABLE) {
          return false;
       } else {
          BlockState blockstate = this.field_70170_p.func_180495_p(pos.func_177977_b());
          if (blockstate.func_177230_c() instanceof LeavesBlock){
        	  return false;
          } else {
        	  BlockPos offset = pos.func_177973_b(this.func_233580_cy_());
        	  return this.field_70170_p.func_226665_a__(this, this.func_174813_aQ().func_186670_a(offset));
          }

       }
    }

    private boolean maybeTeleportTo(int x, int y, int z) {
       // Spots within 2 blocks of the owner on both x and z are refused; for example, dx = 1 with
       // dz = -1 always fails this test.
       if (Math.abs(x - this.getOwner().func_226277_ct_()) < 2.0D && Math.abs(z - this.getOwner().func_226281_cx_()) < 2.0D) {
          return false;
       } else if (!this.canTeleportTo(new BlockPos(x, y, z))) {
          return false;
       } else {
    	   // The rabbit lands centred on the block and keeps its rotation. Its current path is
    	   // cleared.
    	   this.func_70012_b(x + 0.5D, y, z + 0.5D, this.field_70177_z, this.field_70125_A);
          this.field_70699_by.func_75499_g();
          return true;
       }
    }

    private int randomIntInclusive(int min, int max) {
       // The +1 makes max reachable: randomIntInclusive(-3, 3) calls nextInt(7) and shifts the
       // result from 0..6 to -3..3.
       return this.func_70681_au().nextInt(max - min + 1) + min;
    }
}
