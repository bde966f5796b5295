/* Stand-in for the Bukkit server: the meta data of an item. */
package org.bukkit.inventory.meta;

public interface ItemMeta {
}
