// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.item;

public enum UseAction { NONE, EAT, DRINK }
