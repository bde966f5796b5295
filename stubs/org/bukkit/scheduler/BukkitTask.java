/* Stand-in for the Bukkit server. */
package org.bukkit.scheduler;

import java.util.concurrent.Future;

public class BukkitTask {

    private final int taskId;
    private final long period;
    private final Future<?> future;

    BukkitTask(int taskId, long period, Future<?> future) {
        this.taskId = taskId;
        this.period = period;
        this.future = future;
    }

    public int getTaskId() {
        return taskId;
    }

    /** Stand-in only. */
    public long getPeriod() {
        return period;
    }

    public boolean isCancelled() {
        return future.isCancelled();
    }

    public void cancel() {
        // Leaves the task listed in getPendingTasks, unlike Bukkit's cancel.
        future.cancel(false);
    }
}
