/*
 * Public way to build a SimpleInventory, whose constructor is package-private.
 */
package de.ellano.spigotlib.inventory;

import org.bukkit.event.inventory.InventoryType;

public class InventoryFactory {

    public static SimpleInventory create(InventoryType type, String title) {
        return new SimpleInventory(type, title);
    }
}
