/* Stand-in for the Bukkit server. */
package org.bukkit.command;

public abstract class Command {

    public abstract boolean execute(CommandSender sender, String label, String[] args);
}
