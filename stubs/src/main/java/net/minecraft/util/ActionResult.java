// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.util;

public class ActionResult<T> {
    private final ActionResultType type;
    private final T object;

    public ActionResult(ActionResultType type, T object) { this.type = type; this.object = object; }

    public static <T> ActionResult<T> func_226249_b_(T o) { return new ActionResult<>(ActionResultType.CONSUME, o); }

    public ActionResultType func_188397_a() { return type; }
}
