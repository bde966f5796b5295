/* Stand-in for the Bukkit server: runs plug-in tasks on threads, timed in ticks of 50 ms, and cancels them. */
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

    private final ScheduledExecutorService threads = Executors.newScheduledThreadPool(2);
    private final Map<Integer, BukkitTask> tasks = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger();

    public BukkitTask runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period) {
        BukkitTask scheduled = new BukkitTask(ids.incrementAndGet(), period, threads.scheduleAtFixedRate(task, delay * 50, period * 50, TimeUnit.MILLISECONDS));
        tasks.put(scheduled.getTaskId(), scheduled);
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
