// Stand-in for Bukkit 1.8.8.
package org.bukkit.inventory;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

    private final Material type;
    private ItemMeta meta;

    /**
     * Ignores amount and damage, which Bukkit's ItemStack keeps.
     */
    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
    }

    public ItemMeta getItemMeta() {
        return meta == null ? Bukkit.getServer().getItemFactory().getItemMeta(type) : meta;
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta;
        return true;
    }
}
