// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.action.stand;

import com.github.standobyte.jojo.action.Action;
import com.github.standobyte.jojo.power.impl.stand.IStandPower;

public class TimeStop extends Action<IStandPower> {
    private final int timeStopMaxTicks = 100;
    private final int timeStopMaxTicksVampire = 140;

    public TimeStop(Action.AbstractBuilder<?> builder) {
        super(builder);
    }

    public int getMaxTimeStopTicks(IStandPower standPower) {
        return timeStopMaxTicks;
    }
}
