/* Stand-in for the Bukkit server: the meta data of a player head, naming its owner. */
package org.bukkit.inventory.meta;

public interface SkullMeta extends ItemMeta {

    String getOwner();

    boolean setOwner(String owner);
}
