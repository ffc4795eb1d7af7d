// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package com.mojang.brigadier.exceptions;

import java.util.function.Function;
import com.mojang.brigadier.Message;

public class DynamicCommandExceptionType {
    private final Function<Object, Message> function;

    public DynamicCommandExceptionType(Function<Object, Message> function) { this.function = function; }
}
