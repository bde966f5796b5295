/*
 * Periodically reopens the database connection from an asynchronous scheduler task, keeping the
 * instance statically so kill can cancel its timer.
 */
package de.ZenreVo.Friends.SQL;

import de.ZenreVo.Friends.Friends;

import org.bukkit.Bukkit;

public class AsyncMySQlReconnctor implements Runnable {

    private int taskID;
    private static AsyncMySQlReconnctor connectionRefresher;

    /**
     * Does nothing if no instance has been constructed yet.
     */
    public static void kill() {
        if(connectionRefresher != null)
            Bukkit.getScheduler().cancelTask(connectionRefresher.taskID);
    }

    public AsyncMySQlReconnctor() {
        //Reconnect every hour
        this.taskID = Bukkit.getScheduler().runTaskTimerAsynchronously(Friends.getInstance(), this, 72000, 72000).getTaskId();
        // Stored after scheduling so kill can look up this task's ID.
        AsyncMySQlReconnctor.connectionRefresher = this;
    }

    @Override
    public void run() {
        // Runs on an async scheduler thread, not the main server thread.
        Friends.getSMgr().connect();
    }
}
