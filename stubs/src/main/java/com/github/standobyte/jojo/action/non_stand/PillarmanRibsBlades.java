// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.action.non_stand;

public class PillarmanRibsBlades extends PillarmanAction {

    public PillarmanRibsBlades(NonStandAction.AbstractBuilder<?> builder) {
        super(builder);
    }
}
