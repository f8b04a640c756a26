// Stand-in for Bukkit's scheduler: tasks run when their tick comes.
package org.bukkit.scheduler;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
    private long tick;

    public void runTaskLater(Plugin plugin, Runnable task, long delay) {
        Objects.requireNonNull(plugin, "Plugin cannot be null");
        // Rescheduling the same Runnable replaces its tick, whereas Bukkit would run both.
        tasks.put(task, tick + delay);
    }

    public void tick() {
        tick++;
        List<Runnable> due = tasks.keySet().stream().filter(t -> tasks.get(t) <= tick).toList();
        due.forEach(t -> {
            tasks.remove(t);
            t.run();
        });
    }
}
