// Stand-in of Forge 1.16.5: written from the addon's calls, not the real code.
package net.minecraftforge.fml;

public enum LogicalSide { CLIENT, SERVER }
