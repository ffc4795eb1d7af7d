// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.item;

// Places next to the clicked block, or into it when it is air.
public class BlockItemUseContext extends ItemUseContext {
    public BlockItemUseContext(ItemUseContext c) {
        super(c.world, c.player, c.hand, c.stack, c.world.func_175623_d(c.pos) ? c.pos : c.pos.relative(c.face), c.face);
    }

    public boolean func_196011_b() { return world.func_175623_d(pos); }
}
