// Stand-in for Bukkit 1.8.8.
package org.bukkit.inventory;

public interface Inventory {

    String getTitle();

    InventoryHolder getHolder();

    void setItem(int index, ItemStack item);
}
