/* Stand-in for the Bukkit server API (not the real server): the item types the plug-in makes. */
package org.bukkit;

public enum Material {
    PLAYER_HEAD
}
