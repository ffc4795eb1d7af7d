// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.client.controls;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import com.github.standobyte.jojo.action.Action;

public class ControlScheme {
    public final Map<Hotbar, List<Action<?>>> hotbars = new EnumMap<>(Hotbar.class);

    public boolean addIfMissing(Hotbar hotbar, Action<?> action) {
        List<Action<?>> actions = hotbars.computeIfAbsent(hotbar, h -> new ArrayList<>());
        return !actions.contains(action) && actions.add(action);
    }

    public enum Hotbar { LEFT_CLICK, RIGHT_CLICK }
}
