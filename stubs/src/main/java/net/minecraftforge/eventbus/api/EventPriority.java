// Stand-in of Forge 1.16.5: written from the addon's calls, not the real code.
package net.minecraftforge.eventbus.api;

public enum EventPriority { HIGHEST, HIGH, NORMAL, LOW, LOWEST }
