package com.mideza.rotp_ul.action.ultimate_lifeform;

import com.github.standobyte.jojo.capability.entity.living.LivingWallClimbing;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.mideza.rotp_ul.action.UltimateLifeformAction;
import com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform.UltimateLifeformActions;
import com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform.UltimateLifeformData;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;

/**
 * Held. The climbing itself happens in tickWallClimbing, which the data tick calls.
 */
public class UltimateLifeformWallClimb extends UltimateLifeformAction {

    public UltimateLifeformWallClimb(UltimateLifeformAction.Builder builder) {
        super(builder.holdType());
    }

    /**
     * While the action is held with energy left, a user walking against a wall climbs it at the
     * host's wall-climb speed (0.1 blocks per tick per unit). Otherwise nothing lifts the user.
     */
    public static void tickWallClimbing(INonStandPower power, UltimateLifeformData data, LivingEntity user) {
        if (power.getHeldAction() == UltimateLifeformActions.WALL_CLIMBING.get() && power.getEnergy() > 0 && user.field_70123_F) {
            LivingWallClimbing.getHandler(user).ifPresent(climbing -> {
                Vector3d motion = user.func_213322_ci();
                user.func_213293_j(motion.field_72450_a, 0.1 * climbing.getWallClimbSpeed(), motion.field_72449_c);
                user.field_70143_R = 0;
            });
        }
    }
}
