// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.client.world;

import java.util.ArrayList;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class ClientWorld extends World {
    public ClientWorld() { super(true); }

    public Iterable<Entity> func_217416_b() { return new ArrayList<>(entities); }
}
