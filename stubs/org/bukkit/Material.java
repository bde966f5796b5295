/* Stand-in for the Bukkit server. */
package org.bukkit;

public enum Material {
    PLAYER_HEAD
}
