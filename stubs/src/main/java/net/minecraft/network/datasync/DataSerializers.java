// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.network.datasync;

import java.util.Optional;
import java.util.UUID;

public class DataSerializers {
    public static final IDataSerializer<Integer> field_187192_b = new IDataSerializer<Integer>() {};
    public static final IDataSerializer<Boolean> field_187198_h = new IDataSerializer<Boolean>() {};
    public static final IDataSerializer<Optional<UUID>> field_187203_m = new IDataSerializer<Optional<UUID>>() {};
}
