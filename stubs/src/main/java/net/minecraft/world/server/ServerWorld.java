// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.world.server;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import net.minecraft.entity.Entity;
import net.minecraft.particles.IParticleData;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;

public class ServerWorld extends World {
    public ServerWorld() { super(false); }

    public Iterable<Entity> func_241136_z_() { return new ArrayList<>(entities); }

    public <T extends IParticleData> int func_195598_a(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        return 0;
    }

    // One game tick: WorldTickEvent START, every entity ticks, the dead are dropped, WorldTickEvent END.
    public void func_72835_b(BooleanSupplier hasTimeLeft) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, this));
        dayTime++;
        for (Entity e : new ArrayList<>(entities)) if (e.func_70089_S()) e.func_70071_h_();
        entities.removeIf(e -> !e.func_70089_S());
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, this));
    }
}
