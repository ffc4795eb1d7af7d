/*
 * Checks that loading the addon fills its registries and that the resources the code refers to
 * exist. These are each sound in sounds.json, one JSON file per particle, and every texture named
 * in the Java sources, the particle files or the stone mask armour. A last test checks that a
 * plain heavy punch hurts the mob.
 */
package com.mideza.rotp_ul;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import com.github.standobyte.jojo.item.CustomModelArmorItem;
import com.mideza.rotp_ul.init.AddonPowers;
import com.mideza.rotp_ul.init.InitBlocks;
import com.mideza.rotp_ul.init.InitEffects;
import com.mideza.rotp_ul.init.InitEntities;
import com.mideza.rotp_ul.init.InitItems;
import com.mideza.rotp_ul.init.InitParticles;
import com.mideza.rotp_ul.init.InitPotions;
import com.mideza.rotp_ul.init.InitSounds;
import com.mideza.rotp_ul.init.InitTileEntities;
import com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform.UltimateLifeformActions;
import com.mideza.rotp_ul.item.UltimateStoneMaskWithStoneItem;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;

class StartTest {
    @Test
    void loadingFillsEveryRegisterAndTheResourcesNameEverySoundAndParticle() throws IOException {
        // Built only for its side effect of loading the addon.
        new TestHost();
        for (DeferredRegister<?> register : List.of(InitItems.ITEMS, InitEffects.EFFECTS, InitEntities.ENTITIES, InitBlocks.BLOCKS,
                InitTileEntities.TILE_ENTITIES, InitParticles.PARTICLES, InitSounds.SOUNDS, InitPotions.POTIONS,
                UltimateLifeformActions.ACTIONS, UltimateLifeformActions.NON_STAND_POWERS)) {
            // Each register must hold entries, and each entry must resolve to a non-null object,
            // with the id as the failure message.
            assertFalse(register.getEntries().isEmpty());
            register.getEntries().forEach(entry -> assertNotNull(entry.get(), entry.getId().toString()));
        }
        // The power the addon hands out must be the very object registered as
        // rotp_ul:ultimate_lifeform.
        assertSame(AddonPowers.ULTIMATE_LIFEFORM.get(), UltimateLifeformActions.NON_STAND_POWERS.getEntries().stream()
                .filter(entry -> entry.getId().toString().equals("rotp_ul:ultimate_lifeform")).findFirst().get().get());
        String sounds = new String(getClass().getResourceAsStream("/assets/rotp_ul/sounds.json").readAllBytes(), StandardCharsets.UTF_8);
        // A plain substring check: each sound's path must appear in quotes somewhere in
        // sounds.json.
        InitSounds.SOUNDS.getEntries().forEach(entry -> assertTrue(sounds.contains("\"" + entry.getId().func_110623_a() + "\""), entry.getId().toString()));
        InitParticles.PARTICLES.getEntries().forEach(entry -> assertNotNull(getClass().getResource("/assets/rotp_ul/particles/" + entry.getId().func_110623_a() + ".json"), entry.getId().toString()));
    }

    @Test
    void everyTextureTheCodeAndTheParticlesNameIsThere() throws IOException {
        // Only loading is needed here, not a world.
        TestHost.load();
        Set<String> named = new TreeSet<>();
        // The first pattern takes a texture path from code of the form "rotp_ul", "textures/..."
        // with at most one space; the second takes the name from a "rotp_ul:name" string in a
        // particle file.
        Pattern code = Pattern.compile("\"rotp_ul\", ?\"(textures/[^\"]+)\""), particle = Pattern.compile("\"rotp_ul:(\\w+)\"");
        // Paths are relative to the working directory, so the test must run from a directory whose
        // parent holds src.
        for (Path file : Files.walk(Path.of("../src/main/java")).filter(Files::isRegularFile).toList()) {
            code.matcher(Files.readString(file)).results().forEach(match -> named.add(match.group(1)));
        }
        for (Path file : Files.list(Path.of("../src/main/resources/assets/rotp_ul/particles")).toList()) {
            // Each particle name maps to textures/particle/<name>.png.
            particle.matcher(Files.readString(file)).results().forEach(match -> named.add("textures/particle/" + match.group(1) + ".png"));
        }
        ItemStack activated = new ItemStack(InitItems.UL_STONE_MASK_WITH_STONE.get());
        // Activating a copy gives the third mask texture, beside the stoneless mask and the
        // unactivated one.
        UltimateStoneMaskWithStoneItem.setActivatedArmorTexture(activated, null);
        for (ItemStack mask : List.of(new ItemStack(InitItems.UL_STONE_MASK_NOSTONE.get()), new ItemStack(InitItems.UL_STONE_MASK_WITH_STONE.get()), activated)) {
            // Armour textures carry the rotp_ul: prefix, which is cut off to match the other
            // entries.
            named.add(((CustomModelArmorItem) mask.func_77973_b()).getArmorTexture(mask, null, EquipmentSlotType.HEAD, null).substring("rotp_ul:".length()));
        }
        // The TreeSet drops duplicates, so 25 is the number of distinct textures; naming a new
        // texture in code or particles means raising this number.
        assertEquals(25, named.size(), named.toString());
        named.forEach(texture -> assertNotNull(getClass().getResource("/assets/rotp_ul/" + texture), texture));
    }

    @Test
    void heavyPunchHurtsTheMob() {
        TestHost host = new TestHost();
        assertTrue(host.perform(UltimateLifeformActions.HEAVY_PUNCH.get()).isPositive());
        assertTrue(host.mob.func_110143_aJ() < host.mob.func_110138_aP());
    }
}
