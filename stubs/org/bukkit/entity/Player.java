/* Stand-in for the Bukkit server: a player, with an offline-mode UUID; what they receive is printed and kept. */
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public class Player implements CommandSender {

    private final String name;
    private final UUID uuid;
    private final List<String> messages = new CopyOnWriteArrayList<>();
    private final List<byte[]> pluginMessages = new CopyOnWriteArrayList<>();

    public Player(String name) {
        this.name = name;
        // Always the offline-mode UUID; a real online-mode server gives the account's UUID
        // instead.
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public void sendMessage(String message) {
        // Printed and kept here, not sent to a client.
        System.out.println("[to " + name + "] " + message);
        messages.add(message);
    }

    public void sendPluginMessage(Plugin source, String channel, byte[] message) {
        if (!Bukkit.getServer().getMessenger().isOutgoingChannelRegistered(source, channel)) {
            throw new IllegalArgumentException("Channel " + channel + " is not registered by " + source.getName());
        }
        System.out.println("[plugin message through " + name + " on " + channel + "] " + message.length + " bytes");
        pluginMessages.add(message);
    }

    /** Stand-in only. */
    public List<String> getMessages() {
        return messages;
    }

    /** Stand-in only. */
    public List<byte[]> getPluginMessages() {
        return pluginMessages;
    }
}
