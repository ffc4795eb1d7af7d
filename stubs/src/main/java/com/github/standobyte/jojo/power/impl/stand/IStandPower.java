// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.power.impl.stand;

import com.github.standobyte.jojo.power.IPower;

public interface IStandPower extends IPower<IStandPower, Object> {
}
