// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.pathfinding;

public enum PathNodeType {
    BLOCKED, OPEN, WALKABLE
}
