// Stand-in of the jojo host mod: written from the addon's calls, not the real code.
package com.github.standobyte.jojo.action.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ActionConfigField {
}
