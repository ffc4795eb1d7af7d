// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.action.non_stand;

public class PillarmanBladeBarrage extends PillarmanAction {

    public PillarmanBladeBarrage(NonStandAction.AbstractBuilder<?> builder) {
        super(builder);
    }
}
