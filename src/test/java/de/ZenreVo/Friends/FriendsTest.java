/*
 * Checks enabling and disabling the shared plug-in: the tables, the msg executor and the reconnect
 * task, then a reconnect run by hand.
 */
package de.ZenreVo.Friends;

import static de.ZenreVo.Friends.TestServer.count;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.ZenreVo.Friends.Commands.MsgCommand;
import de.ZenreVo.Friends.SQL.AsyncMySQlReconnctor;

import java.sql.Connection;
import java.util.Comparator;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitTask;
import org.junit.jupiter.api.Test;

class FriendsTest {

    private static final Friends PLUGIN = TestServer.PLUGIN;

    @Test
    void enableMakesTablesHandsMsgOnAndSchedulesTheReconnectThatDisableCancels() throws Exception {
        PluginManager manager = Bukkit.getServer().getPluginManager();
        // Dropped before disabling; onDisable's close waits for queued statements, so the drop has
        // run and enabling must recreate the table.
        Friends.getSMgr().update("DROP TABLE party_invites");
        manager.disablePlugin(PLUGIN);
        assertTrue(Friends.getSMgr().getConnection().isClosed());

        manager.enablePlugin(PLUGIN);
        // Counts every table in the connected schema; 7 matches the entries in SQLManager's table
        // list.
        assertEquals(7, count("SELECT COUNT(*) FROM information_schema.tables WHERE table_schema = DATABASE()"));
        assertTrue(PLUGIN.getCommand("msg").getExecutor() instanceof MsgCommand);
        // Takes the pending task with the highest id as the one the latest enable scheduled.
        BukkitTask reconnect = Bukkit.getScheduler().getPendingTasks().stream().max(Comparator.comparing(BukkitTask::getTaskId)).get();
        // 72000 ticks is one hour at 20 ticks a second.
        assertEquals(72000, reconnect.getPeriod());

        manager.disablePlugin(PLUGIN);
        assertTrue(reconnect.isCancelled());
        // Enabled again so later tests find a working plug-in.
        manager.enablePlugin(PLUGIN);
    }

    @Test
    void reconnectLeavesAWorkingNewConnection() throws Exception {
        Connection old = Friends.getSMgr().getConnection();
        // run is called on this thread; kill then cancels the task scheduled when the reconnector
        // was constructed.
        new AsyncMySQlReconnctor().run();
        AsyncMySQlReconnctor.kill();
        assertTrue(old.isClosed());
        assertNotSame(old, Friends.getSMgr().getConnection());
        // count goes through the new connection, so an answer of 1 shows it works.
        assertEquals(1, count("SELECT 1"));
    }
}
