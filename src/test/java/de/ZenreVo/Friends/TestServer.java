/* Starts the stand-in server with the plug-in once for all tests, on the emptied database friends_test. */
package de.ZenreVo.Friends;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.bukkit.Server;
import org.bukkit.entity.Player;

final class TestServer {

    /**
     * Declared before PLUGIN because static fields initialize in order and start uses SERVER.
     */
    static final Server SERVER = new Server();
    /**
     * Set once, when a test first touches TestServer, so every test class shares one loaded
     * plug-in and one database.
     */
    static final Friends PLUGIN = start();

    private static Friends start() {
        try {
            Path config = Path.of("plugins", "Friends", "config.yml");
            Files.createDirectories(config.getParent());
            try (InputStream in = TestServer.class.getResourceAsStream("/config.yml")) {
                // Example: the line "Database: friends" becomes "Database: friends_test", keeping
                // the tests on their own schema.
                Files.writeString(config, new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("Database: friends", "Database: friends_test"));
            }
            // load enables the plug-in, which connects and creates the tables before the deletes
            // below are queued.
            Friends plugin = (Friends) SERVER.load();
            for (String table : List.of("players", "friends", "requests", "options", "parties", "party_members", "party_invites")) {
                // Queued on the worker ahead of every later statement, so tests start on empty
                // tables.
                Friends.getSMgr().update("DELETE FROM " + table);
            }
            return plugin;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static Player join(String name) {
        Player player = SERVER.join(name);
        // count queues behind the join listener's statements and blocks until it runs, so the
        // caches are loaded on return.
        count("SELECT 1");
        return player;
    }

    static void rejoin(String name) {
        SERVER.quit(name);
        join(name);
    }

    /** Runs after all that is queued before it. */
    static int count(String sql, Object... values) {
        CompletableFuture<Integer> answer = new CompletableFuture<>();
        // Gives -1 when the query returns no row.
        Friends.getSMgr().query(sql, result -> answer.complete(result.next() ? result.getInt(1) : -1), values);
        try {
            // Waits at most 10 seconds, then fails the test.
            return answer.get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < end, "timed out");
            // Polls every 20 ms until the condition holds or 10 seconds pass.
            LockSupport.parkNanos(20_000_000);
        }
    }
}
