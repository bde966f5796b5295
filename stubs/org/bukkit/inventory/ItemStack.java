/* Stand-in for the Bukkit server. */
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {

    private final Material type;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public ItemMeta getItemMeta() {
        // Always a SkullMeta, and the same object each call; Bukkit returns a material-typed copy.
        if (meta == null) {
            meta = new SkullMeta() {
                private String owner;

                @Override
                public String getOwner() {
                    return owner;
                }

                @Override
                public boolean setOwner(String owner) {
                    this.owner = owner;
                    return true;
                }
            };
        }
        return meta;
    }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta;
        return true;
    }
}
