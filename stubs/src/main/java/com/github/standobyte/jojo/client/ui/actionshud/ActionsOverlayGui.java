// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.client.ui.actionshud;

import com.github.standobyte.jojo.action.Action;

public class ActionsOverlayGui {
    private static final ActionsOverlayGui INSTANCE = new ActionsOverlayGui();
    public Action<?> selectedAction;

    public static ActionsOverlayGui getInstance() { return INSTANCE; }

    public boolean isActionSelectedAndEnabled(Action<?> action) { return action != null && action == selectedAction; }

    public enum Alignment { LEFT, RIGHT }
}
