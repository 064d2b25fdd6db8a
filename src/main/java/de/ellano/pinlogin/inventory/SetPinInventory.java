/*
 * Lets a user choose a four-digit pin by clicking number skulls in a dispenser-style inventory.
 * open() first arms the buttons through reset(), and the fourth click stores the pin, marks the
 * user authorized and closes the inventory. When closing is not allowed, each early close sends a
 * message and opens a fresh instance one tick later, so the player cannot leave without setting a
 * pin.
 */
package de.ellano.pinlogin.inventory;

import de.ellano.pinlogin.user.PinUser;
import de.ellano.spigotlib.inventory.InventoryFactory;
import de.ellano.spigotlib.inventory.SimpleInventory;
import de.ellano.spigotlib.item.ItemFactory;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;

public class SetPinInventory {

    private final PinUser user;
    private final SimpleInventory inventory;
    /**
     * False for a mandatory pin: closing reopens the dialog, and finishing sets the default walk
     * speed and removes blindness.
     */
    private final boolean isAllowedToClose;
    private final StringBuilder enteredPin = new StringBuilder();

    public SetPinInventory(PinUser user, boolean isAllowedToClose) {
        this.user = user;
        this.inventory = InventoryFactory.create(InventoryType.DISPENSER, user.getMessage("inventory-pin-title"));
        this.isAllowedToClose = isAllowedToClose;
    }

    public void onNumberClick(int number) {
        enteredPin.append(number);
        if (enteredPin.length() < 4) {
            return;
        }

        // Disables every button, so further clicks cannot append digits past the fourth.
        InventoryConstants.TEXTURE_NUMBERS.forEach((i, texture) -> {
            ItemStack stack = ItemFactory.skull()
                    .texture(texture)
                    .name(user.getMessage("inventory-authorization-number", i))
                    .apply();
            inventory.setItem(i - 1, stack, event -> {
            });
        });
        if (!isAllowedToClose) {
            user.getPlayer().setWalkSpeed(0.2f);
            user.getPlayer().removePotionEffect(PotionEffectType.BLINDNESS);
        }
        user.setAuthorized(true);
        // Parsed as an int, so "0042" is saved as 42.
        user.setPin(Integer.parseInt(enteredPin.toString()));
        user.getPlayer().playSound(user.getPlayer().getLocation(), Sound.LEVEL_UP, 1, 1);
        // Drops the reopen listener before closing; otherwise closeInventory would spawn a new
        // set-pin inventory.
        inventory.setCloseListener(player -> {
        });
        user.getPlayer().closeInventory();
    }

    private void reset() {
        enteredPin.setLength(0);
        InventoryConstants.TEXTURE_NUMBERS.forEach((i, texture) -> {
            ItemStack stack = ItemFactory.skull()
                    .texture(texture)
                    .name(user.getMessage("inventory-authorization-number", i))
                    .apply();
            inventory.setItem(i - 1, stack, event -> onNumberClick(i));
        });
    }

    public void open() {
        if (!isAllowedToClose) {
            inventory.setCloseListener(player -> {
                user.sendMessage("inventory-pin-set-initial-close");
                player.playSound(player.getLocation(), Sound.ANVIL_BREAK, 1, 1);
                // Waits one tick and opens a new instance with empty digits rather than reusing
                // this one.
                Bukkit.getScheduler().runTaskLater(user.getPlugin(), () -> new SetPinInventory(user, false).open(), 1L);
            });
        }
        reset();
        inventory.open(user.getPlayer());
    }
}
