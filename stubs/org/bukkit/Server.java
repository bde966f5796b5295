/* Stand-in for the Minecraft server: loads the plug-in from plugin.yml, keeps the players, runs their commands. */
package org.bukkit;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final PluginManager pluginManager = new PluginManager();
    private final Messenger messenger = new Messenger();
    private final Map<String, Player> players = new ConcurrentHashMap<>();
    private JavaPlugin plugin;

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Messenger getMessenger() {
        return messenger;
    }

    /**
     * Matches only the whole name, ignoring case; Bukkit's getPlayer also falls back to a player
     * whose name starts with the given text.
     */
    public Player getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    public JavaPlugin load() throws ReflectiveOperationException {
        Bukkit.setServer(this);
        Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, description);
        pluginManager.enablePlugin(plugin);
        return plugin;
    }

    public Player join(String name) {
        Player player = new Player(name);
        players.put(name.toLowerCase(), player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public void quit(String name) {
        Player player = players.remove(name.toLowerCase());
        if (player != null) {
            pluginManager.callEvent(new PlayerQuitEvent(player));
        }
    }

    public void dispatch(CommandSender sender, String line) {
        String[] words = line.trim().split("\\s+");
        PluginCommand command = plugin.getCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
            return;
        }
        command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /** Lets every player leave, then disables the plug-in. */
    public void stop() {
        players.values().forEach(player -> quit(player.getName()));
        pluginManager.disablePlugin(plugin);
        scheduler.shutdown();
    }
}
