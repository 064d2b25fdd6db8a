// Stand-in for Bukkit 1.8.8.
package org.bukkit.inventory.meta;

public interface SkullMeta extends ItemMeta {
}
