// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.network.datasync;

public class DataParameter<T> {
    private final int id;
    private final IDataSerializer<T> serializer;

    public DataParameter(int id, IDataSerializer<T> serializer) { this.id = id; this.serializer = serializer; }

    @Override public String toString() { return "DataParameter<" + id + ">"; }
}
