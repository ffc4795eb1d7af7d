// Stand-in of Forge 1.16.5: written from the addon's calls, not the real code.
package net.minecraftforge.common.capabilities;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// Static fields carrying it get the Capability once CapabilityManager.register runs for that type (found by ModLoader's scan).
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface CapabilityInject {
    Class<?> value();
}
