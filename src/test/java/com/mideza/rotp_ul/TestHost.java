/*
 * Builds the shared fixture for the tests. load() starts the addon once per JVM, and each new
 * TestHost makes a fresh server world with a 17 by 17 floor at y 63, a player holding the ultimate
 * lifeform power and an iron golem two blocks in front of it. data(), tick() and perform() are the
 * short paths tests use to read the power's data, advance the world and run an action to its end.
 */
package com.mideza.rotp_ul;

import com.github.standobyte.jojo.action.Action;
import com.github.standobyte.jojo.action.ActionConditionResult;
import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.github.standobyte.jojo.power.impl.nonstand.NonStandPower;
import com.mideza.rotp_ul.init.AddonPowers;
import com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform.UltimateLifeformData;

import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.ModLoader;

/** The host's part for the tests: the addon loaded once, and a world with an ultimate lifeform and a mob. */
public class TestHost {
    /**
     * Static, so every TestHost in the JVM shares one load.
     */
    private static boolean loaded;

    public final ServerWorld world = new ServerWorld();
    public final ServerPlayerEntity player;
    public final IronGolemEntity mob;
    public final NonStandPower power;

    public TestHost() {
        load();
        for (int x = -8; x <= 8; x++) for (int z = -8; z <= 8; z++) world.func_175656_a(new BlockPos(x, 63, z), Blocks.field_150348_b.func_176223_P());
        player = new ServerPlayerEntity(world);
        // The player stands at the middle of block (0, 0) facing yaw 0, and the mob two blocks
        // further along z at yaw 180, so the two face each other.
        player.func_70012_b(0.5, 64, 0.5, 0, 0);
        world.func_217376_c(player);
        mob = new IronGolemEntity(EntityType.IRON_GOLEM, world);
        mob.func_70012_b(0.5, 64, 2.5, 180, 0);
        world.func_217376_c(mob);
        power = NonStandPower.of(player);
        power.givePower(AddonPowers.ULTIMATE_LIFEFORM.get());
    }

    public static synchronized void load() {
        if (loaded) return;
        // Set before loading, so any later call returns at once.
        loaded = true;
        try {
            ModLoader.loadMod(RotpUltimateLifeformAddon.class);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        ModLoader.fireRegistryEvents();
        ModLoader.commonSetup();
        ModLoader.clientSetup();
    }

    public UltimateLifeformData data() {
        return power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).get();
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) world.func_72835_b(() -> true);
    }

    /** Clicks the action on the mob, then ticks until it is no longer held (at most 200 ticks). */
    @SuppressWarnings("unchecked")
    public ActionConditionResult perform(Action<?> action, boolean shift) {
        // The target is always the mob.
        ActionConditionResult result = power.clickAction((Action<INonStandPower>) action, shift, new ActionTarget(mob));
        // Ticks one at a time while an action is held, stopping after 200 so that an action that
        // never releases cannot hang the test; an action that is not held leaves the loop at once.
        for (int i = 0; i < 200 && power.getHeldAction() != null; i++) tick(1);
        return result;
    }

    public ActionConditionResult perform(Action<?> action) {
        return perform(action, false);
    }
}
