/*
 * Menu inventory that is its own holder, which lets AbstractJavaPlugin recognise its click and
 * close events and pass them here. Each slot can carry one click action set with its item, and a
 * single close listener runs on each close.
 */
package de.ellano.spigotlib.inventory;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

public class SimpleInventory implements InventoryHolder {

    private final Inventory inventory;
    private final Map<Integer, Consumer<InventoryClickEvent>> actions = new HashMap<>();
    private Consumer<Player> closeListener = player -> {
    };

    SimpleInventory(InventoryType type, String title) {
        inventory = Bukkit.createInventory(this, type, title);
    }

    public void setItem(int slot, ItemStack item, Consumer<InventoryClickEvent> action) {
        inventory.setItem(slot, item);
        actions.put(slot, action);
    }

    public void setCloseListener(Consumer<Player> closeListener) {
        this.closeListener = closeListener;
    }

    public void open(Player player) {
        player.openInventory(inventory);
    }

    @Override
    public Inventory getInventory() {
        return inventory;
    }

    public void onClick(InventoryClickEvent event) {
        // Every click is cancelled before the action runs; the action is looked up by raw slot, so
        // clicks below the menu, in the player's own inventory, find none and do nothing.
        event.setCancelled(true);
        actions.getOrDefault(event.getRawSlot(), clicked -> {
        }).accept(event);
    }

    public void onClose(Player player) {
        closeListener.accept(player);
    }
}
