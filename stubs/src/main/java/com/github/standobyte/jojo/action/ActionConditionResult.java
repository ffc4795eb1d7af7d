// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.action;

public class ActionConditionResult {
    public static final ActionConditionResult POSITIVE = new ActionConditionResult(true, false, null);
    public static final ActionConditionResult NEGATIVE = new ActionConditionResult(false, true, null);
    public static final ActionConditionResult NEGATIVE_CONTINUE_HOLD = new ActionConditionResult(false, false, null);
    private final boolean positive;
    private final boolean stopHeldAction;
    private final String warning;

    private ActionConditionResult(boolean positive, boolean stopHeldAction, String warning) {
        this.positive = positive;
        this.stopHeldAction = stopHeldAction;
        this.warning = warning;
    }

    public static ActionConditionResult createNegative(String warning) {
        return new ActionConditionResult(false, true, warning);
    }

    public boolean isPositive() {
        return positive;
    }

    public boolean shouldStopHeldAction() {
        return stopHeldAction;
    }

    public String getWarning() {
        return warning;
    }

    @Override
    public String toString() {
        return positive ? "POSITIVE" : warning != null ? "NEGATIVE(" + warning + ")" : "NEGATIVE";
    }
}
