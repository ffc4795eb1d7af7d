// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GoalSelector {
    private final List<Entry> goals = new ArrayList<>();

    public void func_75776_a(int priority, Goal goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(e -> e.priority));
    }

    // Stops goals that may not continue, starts usable goals whose flags are free or held by a
    // lower-priority (higher number) goal, which is then stopped, and ticks the running ones.
    public void func_75774_a() {
        for (Entry e : goals) {
            if (e.running && !e.goal.func_75253_b()) stop(e);
        }
        for (Entry e : goals) {
            if (e.running || !e.goal.func_75250_a()) continue;
            boolean free = true;
            for (Entry other : goals) {
                if (other.running && other.priority <= e.priority && !Collections.disjoint(other.goal.func_220685_i(), e.goal.func_220685_i())) free = false;
            }
            if (!free) continue;
            for (Entry other : goals) {
                if (other.running && !Collections.disjoint(other.goal.func_220685_i(), e.goal.func_220685_i())) stop(other);
            }
            e.running = true;
            e.goal.func_75249_e();
        }
        for (Entry e : goals) {
            if (e.running) e.goal.func_75246_d();
        }
    }

    private static void stop(Entry e) {
        e.running = false;
        e.goal.func_75251_c();
    }

    private static class Entry {
        final int priority;
        final Goal goal;
        boolean running;

        Entry(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }
}
