/*
 * main drives the whole run in one pass. find and name translate between action ids and registered
 * actions. print, living and entity format each report, and living falls back on EFFECT_NAMES,
 * which main fills before anything else. The one rule on call order is that the rest of main runs
 * only in the copy of Example loaded by the mixin loader.
 */
package example;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import com.github.standobyte.jojo.action.Action;
import com.github.standobyte.jojo.action.ActionConditionResult;
import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.client.controls.ControlScheme;
import com.github.standobyte.jojo.command.PillarmanModeCommand;
import com.github.standobyte.jojo.init.ModStatusEffects;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.github.standobyte.jojo.power.impl.nonstand.NonStandPower;
import com.github.standobyte.jojo.power.impl.nonstand.type.pillarman.PillarmanData;
import com.mideza.rotp_ul.RotpUltimateLifeformAddon;
import com.mideza.rotp_ul.init.AddonPowers;
import com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform.UltimateLifeformActions;
import com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform.UltimateLifeformData;

import net.minecraft.block.Blocks;
import net.minecraft.command.CommandSource;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.loading.MixinClassLoader;

/**
 * The start: does the host's part (load the addon, fire registries and setups, make a world with an ultimate
 * lifeform player and a mob in front of them), sets the pillar man mode given (-Dmode) with the host's command,
 * prints the hotbars, then performs the action ids given and prints what happened.
 */
public class Example {
    /**
     * Holds printable names for effects that have no registry name. It is filled once near the
     * start of main and read only by living().
     */
    private static final Map<Effect, String> EFFECT_NAMES = new HashMap<>();

    public static void main(String[] args) throws Exception {
        // If some other loader loaded this class, main runs again on the copy loaded through the
        // mixin loader and this call returns. The (Object) cast passes args as the single String[]
        // parameter instead of spreading it as varargs.
        ClassLoader loader = MixinClassLoader.get("rotp_ul.mixins.json");
        if (Example.class.getClassLoader() != loader) {
            Class.forName(Example.class.getName(), true, loader).getMethod("main", String[].class).invoke(null, (Object) args);
            return;
        }
        // Each public field of Effects is keyed by its object under the field's own name.
        // ModStatusEffects adds only its Supplier fields, named "jojo:" plus the lowercased field
        // name, so a field FOO prints as jojo:foo.
        for (Field field : Effects.class.getFields()) EFFECT_NAMES.put((Effect) field.get(null), field.getName());
        for (Field field : ModStatusEffects.class.getFields()) {
            if (field.getType() == Supplier.class) EFFECT_NAMES.put((Effect) ((Supplier<?>) field.get(null)).get(), "jojo:" + field.getName().toLowerCase());
        }

        // Registry events fire before any registry object below is read with get(), and common
        // setup runs before client setup.
        ModLoader.loadMod(RotpUltimateLifeformAddon.class);
        ModLoader.fireRegistryEvents();
        ModLoader.commonSetup();
        ModLoader.clientSetup();

        ServerWorld world = new ServerWorld();
        // A 17 by 17 square, x and z from -8 to 8, at y 63, one below the y of 64 where the player
        // and the golem are placed.
        for (int x = -8; x <= 8; x++) for (int z = -8; z <= 8; z++) world.func_175656_a(new BlockPos(x, 63, z), Blocks.field_150348_b.func_176223_P());
        ServerPlayerEntity player = new ServerPlayerEntity(world);
        player.func_70012_b(0.5, 64, 0.5, 0, 0);
        world.func_217376_c(player);
        IronGolemEntity mob = new IronGolemEntity(EntityType.IRON_GOLEM, world);
        mob.func_70012_b(0.5, 64, 2.5, 180, 0);
        world.func_217376_c(mob);
        NonStandPower power = NonStandPower.of(player);
        power.givePower(AddonPowers.ULTIMATE_LIFEFORM.get());
        world.func_72835_b(() -> true);
        print("start", world, player, mob, power);

        // A blank mode property skips this step. The name matches case-insensitively, so
        // -Dmode=Heat becomes HEAT, and the printed count is setMode's return value.
        String mode = System.getProperty("mode", "").trim();
        if (!mode.isEmpty()) {
            if (List.of("light", "wind", "heat").contains(mode.toLowerCase())) {
                int set = PillarmanModeCommand.setMode(new CommandSource(), List.of(player), PillarmanData.Mode.valueOf(mode.toUpperCase()));
                System.out.println("== pillar man mode " + mode.toLowerCase() + ": set on " + set + " player(s)");
            } else {
                System.out.println("Unknown pillar man mode: " + mode + " (light, wind or heat)");
            }
        }
        // Slots print by action name, with a * after those whose value is true. Actions missing
        // from UltimateLifeformActions print as ?.
        for (ControlScheme.Hotbar hotbar : ControlScheme.Hotbar.values()) {
            System.out.println("   hotbar " + hotbar + " (* selected green): " + power.getHotbar(hotbar).entrySet().stream()
                    .map(slot -> name(slot.getKey()) + (slot.getValue() ? "*" : "")).collect(Collectors.joining(", ")));
        }

        // One argument may hold several ids separated by whitespace. A blank argument yields one
        // empty id, which is skipped.
        for (String arg : args) for (String id : arg.trim().split("\\s+")) {
            if (id.isEmpty()) continue;
            Action<INonStandPower> action = find(id);
            if (action == null) {
                System.out.println("Unknown action id: " + id);
                continue;
            }
            // A refused click is only reported; the ticking and the report below still run for
            // that id.
            ActionConditionResult result = power.clickAction(action, false, new ActionTarget(mob));
            if (!result.isPositive()) System.out.println(id + " refused: " + result);
            // First up to 100 ticks while an action is held, then a release and one tick, then up
            // to 100 more while a continuous action runs, such as the blade slash Instance. The
            // caps stop an action that never ends from stalling the run.
            for (int tick = 0; tick < 100 && power.getHeldAction() != null; tick++) world.func_72835_b(() -> true);
            power.stopHeldAction(true); // the key is let go
            world.func_72835_b(() -> true);
            for (int tick = 0; tick < 100 && power.getContinuousAction() != null; tick++) world.func_72835_b(() -> true);
            print(id, world, player, mob, power);
        }
    }

    /**
     * Matches either the id's func_110623_a() text or its full string, returning the first
     * matching entry or null. The cast is unchecked.
     */
    @SuppressWarnings("unchecked")
    private static Action<INonStandPower> find(String id) {
        for (RegistryObject<Action<?>> entry : UltimateLifeformActions.ACTIONS.getEntries()) {
            if (entry.getId().func_110623_a().equals(id) || entry.getId().toString().equals(id)) return (Action<INonStandPower>) entry.get();
        }
        return null;
    }

    /**
     * Finds the entry by identity with the given action and returns its func_110623_a() text, or ?
     * if none holds it.
     */
    private static String name(Action<?> action) {
        for (RegistryObject<Action<?>> entry : UltimateLifeformActions.ACTIONS.getEntries()) {
            if (entry.get() == action) return entry.getId().func_110623_a();
        }
        return "?";
    }

    private static void print(String step, ServerWorld world, LivingEntity player, LivingEntity mob, INonStandPower power) {
        // Hamon charge reads 0 when the power has no ultimate lifeform data.
        int charge = power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get()).map(UltimateLifeformData::getHamonCharge).orElse(0);
        System.out.printf("== %s: energy %.1f/%.1f, hamon charge %d%n", step, power.getEnergy(), power.getMaxEnergy(), charge);
        System.out.println("   player: " + living(player));
        System.out.println("   mob:    " + living(mob));
        // Entities come from world.func_72839_b over the player's func_174813_aQ() box grown by
        // 64.
        System.out.println("   entities: " + world.func_72839_b(null, player.func_174813_aQ().func_186662_g(64)).stream()
                .map(Example::entity).collect(Collectors.joining(", ")));
    }

    private static String living(LivingEntity entity) {
        String effects = entity.func_193076_bZ().values().stream().map(effect -> {
            Effect type = effect.func_188419_a();
            // The registry name wins, then EFFECT_NAMES, then ?. Each entry then shows
            // func_76458_c() and func_76459_b() followed by t.
            String name = type.getRegistryName() != null ? type.getRegistryName().toString() : EFFECT_NAMES.getOrDefault(type, "?");
            return name + " " + effect.func_76458_c() + " (" + effect.func_76459_b() + "t)";
        }).collect(Collectors.joining(", "));
        return String.format("health %.1f/%.1f%s, effects [%s]", entity.func_110143_aJ(), entity.func_110138_aP(),
                entity.func_70089_S() ? "" : " (dead)", effects);
    }

    private static String entity(Entity entity) {
        // Gives the simple class name and func_145782_y(), with health added only for living
        // entities, in the form Name#7(12.5 hp).
        return entity.getClass().getSimpleName() + "#" + entity.func_145782_y()
                + (entity instanceof LivingEntity ? String.format("(%.1f hp)", ((LivingEntity) entity).func_110143_aJ()) : "");
    }
}
