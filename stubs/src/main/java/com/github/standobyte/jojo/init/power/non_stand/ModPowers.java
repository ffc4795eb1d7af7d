// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.init.power.non_stand;

import java.util.function.Supplier;

import com.github.standobyte.jojo.action.non_stand.NonStandAction;
import com.github.standobyte.jojo.power.impl.nonstand.type.NonStandPowerType;
import com.github.standobyte.jojo.power.impl.nonstand.type.hamon.HamonData;
import com.github.standobyte.jojo.power.impl.nonstand.type.pillarman.PillarmanPowerType;
import com.google.common.base.Suppliers;

public class ModPowers {
    /**
     * Hamon gets no attacks or abilities in this stub, unlike the host's hamon power.
     */
    public static final Supplier<NonStandPowerType<HamonData>> HAMON = Suppliers.memoize(
            () -> new NonStandPowerType<>(new NonStandAction[0], new NonStandAction[0], null, HamonData::new));
    public static final Supplier<PillarmanPowerType> PILLAR_MAN = Suppliers.memoize(PillarmanPowerType::new);
}
