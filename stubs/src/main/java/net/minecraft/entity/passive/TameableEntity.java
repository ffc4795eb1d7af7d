// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.entity.passive;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public abstract class TameableEntity extends AgeableEntity {
    /**
     * Never set in this stub, so every entity here has no owner.
     */
    private UUID ownerUUID;

    protected TameableEntity(EntityType<? extends TameableEntity> type, World world) {
        super(type, world);
    }

    @Nullable
    public UUID func_184753_b() { return ownerUUID; }

    @Nullable
    public LivingEntity func_70902_q() { return ownerUUID == null ? null : field_70170_p.func_217371_b(ownerUUID); }
}
