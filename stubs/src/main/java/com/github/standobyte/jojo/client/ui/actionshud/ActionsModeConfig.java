// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.client.ui.actionshud;

public class ActionsModeConfig<P> {
    private final P power;

    public ActionsModeConfig(P power) { this.power = power; }

    public P getPower() { return power; }
}
