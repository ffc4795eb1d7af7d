// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.power.impl.nonstand;

import java.util.Optional;

import javax.annotation.Nullable;

import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.power.IPower;
import com.github.standobyte.jojo.power.impl.nonstand.type.NonStandPowerType;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.common.util.LazyOptional;

public interface INonStandPower extends IPower<INonStandPower, NonStandPowerType<?>> {

    // every living entity has a (possibly empty) non-stand power, made on first access
    static LazyOptional<INonStandPower> getNonStandPowerOptional(LivingEntity entity) {
        return entity == null ? LazyOptional.empty() : LazyOptional.of(() -> NonStandPower.of(entity));
    }

    static INonStandPower getPlayerNonStandPower(PlayerEntity player) {
        return NonStandPower.of(player);
    }

    NonStandPowerType<?> getType();

    boolean givePower(NonStandPowerType<?> type);

    void clear();

    <T extends TypeSpecificData> Optional<T> getTypeSpecificData(@Nullable NonStandPowerType<T> requiredType);

    float getEnergy();

    float getMaxEnergy();

    void addEnergy(float amount);

    boolean consumeEnergy(float amount);

    boolean isUserCreative();

    int getHeldActionTicks();

    ActionTarget getMouseTarget();

    void clUpdateHud();
}
