/*
 * Stand-in for the Bukkit server API (not the real server): runs plug-in tasks on daemon threads, with delays and
 * periods in ticks of 50 ms, and cancels them.
 */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

    private final ScheduledExecutorService threads = Executors.newScheduledThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "Scheduler");
        thread.setDaemon(true);
        return thread;
    });
    private final Map<Integer, BukkitTask> tasks = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger();

    public BukkitTask runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period) {
        int id = ids.incrementAndGet();
        BukkitTask scheduled = new BukkitTask(id, plugin, period, threads.scheduleAtFixedRate(task, delay * 50, period * 50, TimeUnit.MILLISECONDS));
        tasks.put(id, scheduled);
        return scheduled;
    }

    public void cancelTask(int taskId) {
        BukkitTask task = tasks.remove(taskId);
        if (task != null) {
            task.cancel();
        }
    }

    public List<BukkitTask> getPendingTasks() {
        return new ArrayList<>(tasks.values());
    }

    /** Stand-in only: ends every task when the server stops. */
    public void shutdown() {
        threads.shutdownNow();
    }
}
