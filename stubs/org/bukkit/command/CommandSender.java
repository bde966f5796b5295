/* Stand-in for the Bukkit server: whoever sends a command and receives answers. */
package org.bukkit.command;

public interface CommandSender {

    void sendMessage(String message);
}
