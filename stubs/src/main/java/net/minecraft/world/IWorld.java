// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.world;

public interface IWorld extends IBlockReader {
    boolean func_201670_d();
}
