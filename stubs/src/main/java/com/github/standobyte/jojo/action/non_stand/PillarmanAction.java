// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.action.non_stand;

import net.minecraft.util.DamageSource;

public class PillarmanAction extends NonStandAction {
    public static final DamageSource FINAL_MODE_SELF_DAMAGE = new DamageSource("pillarmanFinalMode").func_76348_h();
    protected boolean canBeUsedInStone = false;
    protected int stage = 1;

    public PillarmanAction(NonStandAction.AbstractBuilder<?> builder) {
        super(builder);
    }
}
