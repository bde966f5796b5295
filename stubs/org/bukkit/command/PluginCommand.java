/* Stand-in for the Bukkit server. */
package org.bukkit.command;

public class PluginCommand extends Command {

    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public CommandExecutor getExecutor() {
        return executor;
    }

    /**
     * Calls the executor directly, without Bukkit's enabled-plugin and permission checks or its
     * usage message when onCommand returns false.
     */
    @Override
    public boolean execute(CommandSender sender, String label, String[] args) {
        return executor.onCommand(sender, this, label, args);
    }
}
