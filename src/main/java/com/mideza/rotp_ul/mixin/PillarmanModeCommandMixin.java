/*
 * Extends the pillarman mode command so that setting a mode also records it as the previous mode
 * in each target's ULTIMATE_LIFEFORM data. The ModifyVariable hook runs inside setMode at the
 * first store into its first int local. It calls the unique helper with the same targets and mode
 * and puts the helper's count in that local.
 */
package com.mideza.rotp_ul.mixin;

import com.github.standobyte.jojo.command.PillarmanModeCommand;
import com.github.standobyte.jojo.power.impl.nonstand.INonStandPower;
import com.github.standobyte.jojo.power.impl.nonstand.type.pillarman.PillarmanData;
import com.mideza.rotp_ul.init.AddonPowers;
import com.mideza.rotp_ul.init.power.impl.nonstand.type.ultimate_lifeform.UltimateLifeformData;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;

import java.util.Collection;
import java.util.Optional;

import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.TranslationTextComponent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(value = PillarmanModeCommand.class, remap = false)
public abstract class PillarmanModeCommandMixin {

    /**
     * Message builders for the pillarman command's failure keys: the single case takes a player,
     * the multiple case a count.
     */
    @Unique
    private static final DynamicCommandExceptionType SINGLE_FAILED_EXCEPTION = new DynamicCommandExceptionType(player -> new TranslationTextComponent("commands.pillarman.failed.single", player));
    @Unique
    private static final DynamicCommandExceptionType MULTIPLE_FAILED_EXCEPTION = new DynamicCommandExceptionType(count -> new TranslationTextComponent("commands.pillarman.failed.multiple", count));

    /**
     * Counts the targets that have ULTIMATE_LIFEFORM data and stores mode as the previous mode for
     * each of them. Targets with no non-stand power, or with another power type, add 0. For
     * example, three targets of which two have the data give 2, and an empty collection gives 0.
     */
    @Unique
    private static int ultimateLifeformRipplesOfThePast$setPrevMode(Collection<? extends ServerPlayerEntity> targets, PillarmanData.Mode mode) {
      int success = 0;
      for (ServerPlayerEntity player : targets) {
              // map runs only when a power is present, and orElse(0) covers players without one.
              success += INonStandPower.getNonStandPowerOptional(player).map(power -> {
                  Optional<UltimateLifeformData> ulfDataOptional = power.getTypeSpecificData(AddonPowers.ULTIMATE_LIFEFORM.get());

                  ulfDataOptional.ifPresent(ulfData -> ulfData.setPreviousMode(mode));
                  // The count depends only on whether the data is present, not on any result of
                  // setPreviousMode.
                  return ulfDataOptional.isPresent() ? 1 : 0;
                  })
                .orElse(0);
      }
        return success;
    }

    /**
     * Replaces the first value stored into setMode's first int local with that count. Only that
     * first STORE is rewritten, so the command's own count goes on from there.
     */
    @ModifyVariable(method = "setMode(Lnet/minecraft/command/CommandSource;Ljava/util/Collection;Lcom/github/standobyte/jojo/power/impl/nonstand/type/pillarman/PillarmanData$Mode;)I", ordinal = 0, remap = false, at = @At(value = "STORE", ordinal = 0))
    private static int newSuccess(int value, CommandSource source, Collection<? extends ServerPlayerEntity> targets, PillarmanData.Mode mode) {
        // The helper's side effect happens at this point in setMode, so the previous mode is
        // written before the code that follows the store runs.
        return ultimateLifeformRipplesOfThePast$setPrevMode(targets, mode);
    }
}
