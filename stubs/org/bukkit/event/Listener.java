/* Stand-in for the Bukkit server: marks a class whose @EventHandler methods get events. */
package org.bukkit.event;

public interface Listener {
}
