// Stand-in for Bukkit 1.8.8.
package org.bukkit.event.inventory;

public enum InventoryType {
    DISPENSER(9);

    private final int size;

    InventoryType(int defaultSize) {
        size = defaultSize;
    }

    public int getDefaultSize() {
        return size;
    }
}
