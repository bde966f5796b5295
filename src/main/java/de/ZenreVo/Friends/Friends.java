/* The plug-in's main class, which the server creates from plugin.yml. */
package de.ZenreVo.Friends;

import de.ZenreVo.Friends.Commands.MsgCommand;
import de.ZenreVo.Friends.Listeners.ConnectionListener;
import de.ZenreVo.Friends.SQL.AsyncMySQlReconnctor;
import de.ZenreVo.Friends.SQL.SQLManager;

import org.bukkit.plugin.java.JavaPlugin;

public class Friends extends JavaPlugin {

    /**
     * Set first in onEnable; getString and isBungee read the config through it, so they fail if
     * called before the plug-in is enabled.
     */
    private static Friends instance;
    private static SQLManager sMgr;

    public static Friends getInstance() {
        return instance;
    }

    public static SQLManager getSMgr() {
        return sMgr;
    }

    public static String getString(String path) {
        return instance.getConfig().getString(path);
    }

    public static boolean isBungee() {
        return instance.getConfig().getBoolean("BungeeCord");
    }

    @Override
    public void onEnable() {
        instance = this;
        saveDefaultConfig();
        sMgr = new SQLManager(getString("MySQL.Host"), getConfig().getInt("MySQL.Port"), getString("MySQL.Database"), getString("MySQL.User"), getString("MySQL.Password"));
        // Tables are created on this thread right after connecting, before the listener and
        // command below can queue statements against them.
        sMgr.connect();
        sMgr.createTables();
        new AsyncMySQlReconnctor();
        getCommand("msg").setExecutor(new MsgCommand());
        // Lets plugin messages go out on the BungeeCord channel through a player.
        getServer().getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
        getServer().getPluginManager().registerEvents(new ConnectionListener(), this);
    }

    @Override
    public void onDisable() {
        // The reconnect task stops first; close then waits for queued statements before it closes
        // the connection.
        AsyncMySQlReconnctor.kill();
        sMgr.close();
    }
}
