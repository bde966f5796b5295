/* Stand-in for the Bukkit server. */
package org.bukkit.plugin;

public interface Plugin {

    String getName();
}
