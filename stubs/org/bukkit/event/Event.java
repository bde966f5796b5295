/* Stand-in for the Bukkit server: something that happened on the server. */
package org.bukkit.event;

public abstract class Event {
}
