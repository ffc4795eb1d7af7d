// Stand-in of Forge 1.16.5: written from the addon's calls, not the real code.
package net.minecraftforge.event.world;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.Event;

public class ExplosionEvent extends Event {
    /**
     * Forge keeps world and explosion for getWorld() and getExplosion(); this stub drops both.
     */
    public ExplosionEvent(World world, Explosion explosion) {}

    // Canceling it stops the explosion.
    public static class Start extends ExplosionEvent {
        public Start(World world, Explosion explosion) { super(world, explosion); }
    }

    public static class Detonate extends ExplosionEvent {
        private final List<Entity> entities;

        public Detonate(World world, Explosion explosion, List<Entity> entities) {
            super(world, explosion);
            this.entities = entities;
        }

        public List<Entity> getAffectedEntities() { return entities; }
    }
}
