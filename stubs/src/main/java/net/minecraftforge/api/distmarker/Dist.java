// Stand-in of Forge 1.16.5: written from the addon's calls, not the real code.
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
