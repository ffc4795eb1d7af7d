/*
 * Two small checks. The first is that a leaves glider made by the life magnetism action takes its
 * user's yaw and pitch. The second is that the ultimate lifeform power is kept on death except in
 * the End.
 */
package com.mideza.rotp_ul;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.entity.LeavesGliderEntity;
import com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform.UltimateLifeformActions;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.LeavesBlock;
import net.minecraft.util.Direction;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

/** Issue 11: parts that did not meet and plain slips in the jobs. */
class SlipsTest {

    @Test
    void lifeMagnetismGliderFacesLikeItsUser() {
        TestHost host = new TestHost();
        host.data().setCurrentHamonCharge(1000);
        host.player.field_70177_z = 90;
        host.player.field_70125_A = 30;
        BlockPos pos = new BlockPos(0, 64, 3);
        // A leaves block 3 blocks ahead of the player, targeted on its top face.
        host.world.func_175656_a(pos, new LeavesBlock(new AbstractBlock.Properties(null, 0.2F, true)).func_176223_P());
        host.power.clickAction(UltimateLifeformActions.HAMON_LIFE_MAGNETISM.get(), false, new ActionTarget(pos, Direction.UP));
        // The glider is looked up within 8 blocks of the player's bounding box.
        LeavesGliderEntity glider = host.world.func_217357_a(LeavesGliderEntity.class, host.player.func_174813_aQ().func_186662_g(8)).get(0);
        assertEquals(90, glider.field_70177_z);
        assertEquals(30, glider.field_70125_A);
    }

    @Test
    void powerIsLostOnDeathInTheEnd() {
        TestHost host = new TestHost();
        assertTrue(host.power.getType().keepOnDeath(host.power));
        // Only the dimension key changes between the two asserts, so it alone flips keepOnDeath.
        host.world.dimension = RegistryKey.create(new ResourceLocation("dimension"), new ResourceLocation("the_end"));
        assertFalse(host.power.getType().keepOnDeath(host.power));
    }
}
