// Stand-in for Bukkit 1.8.8.
package org.bukkit.inventory;

public interface InventoryHolder {

    Inventory getInventory();
}
