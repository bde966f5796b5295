/* Stand-in for the Bukkit server: the item types the plug-in makes. */
package org.bukkit;

public enum Material {
    PLAYER_HEAD
}
