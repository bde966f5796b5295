/* Stand-in for the Bukkit server. */
package org.bukkit.inventory.meta;

public interface SkullMeta extends ItemMeta {

    String getOwner();

    boolean setOwner(String owner);
}
