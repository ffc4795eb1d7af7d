// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.item;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

// A click of the item held in hand on the face of the block at pos.
public class ItemUseContext {
    protected final World world;
    protected final PlayerEntity player;
    protected final Hand hand;
    protected final ItemStack stack;
    protected final BlockPos pos;
    protected final Direction face;

    public ItemUseContext(World world, PlayerEntity player, Hand hand, ItemStack stack, BlockPos pos, Direction face) {
        this.world = world;
        this.player = player;
        this.hand = hand;
        this.stack = stack;
        this.pos = pos;
        this.face = face;
    }

    public World func_195991_k() { return world; }

    public PlayerEntity func_195999_j() { return player; }

    public Hand func_221531_n() { return hand; }

    public ItemStack func_195996_i() { return stack; }

    public BlockPos func_195995_a() { return pos; }

    public Direction getClickedFace() { return face; }
}
