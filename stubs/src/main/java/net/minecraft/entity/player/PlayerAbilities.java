// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.entity.player;

public class PlayerAbilities {
    public boolean field_75098_d;
}
