// Stand-in of Caelus: written from the addon's calls, not the real code.
package top.theillusivec4.caelus.api;

import java.awt.Color;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class RenderElytraEvent extends PlayerEvent {
    public RenderElytraEvent(PlayerEntity player) { super(player); }

    public boolean isEnchanted() { return false; }

    public Color getColor() { return Color.WHITE; }
}
