/* Stand-in for the Bukkit server: a task handed to the scheduler. */
package org.bukkit.scheduler;

import java.util.concurrent.Future;

import org.bukkit.plugin.Plugin;

public class BukkitTask {

    private final int taskId;
    private final Plugin owner;
    private final long period;
    private final Future<?> future;

    BukkitTask(int taskId, Plugin owner, long period, Future<?> future) {
        this.taskId = taskId;
        this.owner = owner;
        this.period = period;
        this.future = future;
    }

    public int getTaskId() {
        return taskId;
    }

    public Plugin getOwner() {
        return owner;
    }

    /** Stand-in only. */
    public long getPeriod() {
        return period;
    }

    public boolean isCancelled() {
        return future.isCancelled();
    }

    public void cancel() {
        future.cancel(false);
    }
}
