// Stand-in for Bukkit 1.8.8.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public interface ItemFactory {

    ItemMeta getItemMeta(Material material);
}
