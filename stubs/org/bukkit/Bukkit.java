/* Stand-in for the Bukkit server. */
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

    private static Server server;

    /**
     * Replaces a server already set, unlike Bukkit, which throws when the server is set twice.
     */
    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static Server getServer() {
        return server;
    }

    public static BukkitScheduler getScheduler() {
        return server.getScheduler();
    }

    public static Player getPlayer(String name) {
        return server.getPlayer(name);
    }
}
