/*
 * Runs the pin login dialog in a dispenser-style inventory, where each number skull appends a
 * digit. After four digits the buttons are disabled and the entry is compared with the user's
 * stored pin, which is fetched asynchronously. A match authorizes the user and lets the inventory
 * close. A mismatch either resets the dialog for another try or kicks the player once the
 * configured attempt limit is reached. Closing the inventory before a successful match also kicks
 * the player.
 */
package de.ellano.pinlogin.inventory;

import de.ellano.pinlogin.PinloginPlugin;
import de.ellano.pinlogin.event.PinAuthorizationFailedEvent;
import de.ellano.pinlogin.event.PinAuthorizationSuccessEvent;
import de.ellano.pinlogin.user.PinUser;
import de.ellano.spigotlib.inventory.InventoryFactory;
import de.ellano.spigotlib.inventory.SimpleInventory;
import de.ellano.spigotlib.item.ItemFactory;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class PinEnterInventory {

    private final PinloginPlugin plugin;
    private final PinUser user;
    private final SimpleInventory inventory;

    /**
     * Failed tries within this dialog instance; set back to zero on success.
     */
    private int attempts = 0;
    /**
     * Digits clicked so far; reset() empties it.
     */
    private final StringBuilder enteredPin = new StringBuilder();

    public PinEnterInventory(PinloginPlugin plugin, PinUser user) {
        this.plugin = plugin;
        this.user = user;
        this.inventory = InventoryFactory.create(InventoryType.DISPENSER, user.getMessage("inventory-authorization-title"));
        // Installs the kick-on-close listener and the clickable digit buttons before the first
        // open.
        reset();
    }

    public void open() {
        inventory.open(user.getPlayer());
    }

    public void onClose(Player player) {
        player.kickPlayer(user.getMessage("pin-not-entered"));
    }

    public void onNumberClick(int number) {
        enteredPin.append(number);
        // Waits until four digits are in; after clicks 1, 2 and 3 it holds "123" and returns.
        if (enteredPin.length() < 4) {
            return;
        }

        // Swaps every button for a no-op, so clicks made while the stored pin is being fetched
        // cannot append a fifth digit.
        InventoryConstants.TEXTURE_NUMBERS.forEach((i, texture) -> {
            ItemStack stack = ItemFactory.skull()
                    .texture(texture)
                    .name(user.getMessage("inventory-authorization-number", i))
                    .apply();
            // A key i lands in slot i - 1, so key 1 fills slot 0.
            inventory.setItem(i - 1, stack, event -> {
            });
        });

        // Leading zeros vanish here: "0427" parses to 427, which is then compared with the stored
        // int.
        int pinNumberValue = Integer.parseInt(enteredPin.toString());
        user.getPin().whenComplete((pin, throwable) -> {
            // Handle Exceptions
            if (throwable != null) {
                throwable.printStackTrace();
                user.getPlayer().kickPlayer(throwable.getMessage());
                return;
            }
            // Check if entered pin is correct
            if (pinNumberValue != pin) {
                attempts++;
                // With the default limit of 3, the third wrong pin kicks; runTask schedules the
                // kick on the server's main thread.
                if (attempts >= plugin.getPinConfig().getLoginAttemptsBeforeKick()) {
                    new BukkitRunnable() {
                        @Override
                        public void run() {
                            user.getPlayer().kickPlayer(user.getMessage("invalid-pin"));
                        }
                    }.runTask(plugin);
                } else {
                    user.callSyncEvent(new PinAuthorizationFailedEvent(user, user.getPlayer(), attempts));
                    user.getPlayer().playSound(user.getPlayer().getLocation(), Sound.ANVIL_BREAK, 1, 1);
                    user.sendMessage("invalid-pin-try-again");
                    // Clears the digits, re-arms the buttons and restores the kick-on-close
                    // listener for the next try.
                    reset();
                }
            } else {
                user.callSyncEvent(new PinAuthorizationSuccessEvent(user, user.getPlayer()));
                attempts = 0;
                // Installs a no-op close listener before the closeInventory call below; otherwise
                // that close would run onClose and kick the now authorized player.
                inventory.setCloseListener(player -> {
                });
                user.setAuthorized(true);
                // 0.2 is Bukkit's default walk speed.
                user.getPlayer().setWalkSpeed(0.2f);
                user.getPlayer().removePotionEffect(PotionEffectType.BLINDNESS);
                user.getPlayer().closeInventory();
                user.getPlayer().playSound(user.getPlayer().getLocation(), Sound.LEVEL_UP, 1, 1);
            }
        });
    }

    private void reset() {
        enteredPin.setLength(0);
        inventory.setCloseListener(this::onClose);
        InventoryConstants.TEXTURE_NUMBERS.forEach((i, texture) -> {
            ItemStack stack = ItemFactory.skull()
                    .texture(texture)
                    .name(user.getMessage("inventory-authorization-number", i))
                    .apply();
            inventory.setItem(i - 1, stack, event -> onNumberClick(i));
        });
    }
}
