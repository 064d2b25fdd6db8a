/*
 * When a player becomes ready, loads that user's PIN off the main thread and then acts on the
 * server thread. If a PIN exists, it opens the PIN entry inventory. With no PIN, it either forces
 * the player to set one or lets them in unrestricted, depending on configuration.
 */
package de.ellano.pinlogin.listener;

import de.ellano.pinlogin.PinloginPlugin;
import de.ellano.pinlogin.inventory.PinEnterInventory;
import de.ellano.pinlogin.inventory.SetPinInventory;
import de.ellano.pinlogin.user.PinUser;
import de.ellano.spigotlib.event.PlayerReadyEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.potion.PotionEffectType;

public class PlayerReadyListener implements Listener {

    private final PinloginPlugin plugin;

    public PlayerReadyListener(PinloginPlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerReady(PlayerReadyEvent<PinUser> event) {
        // The executor hands the callback to the Bukkit scheduler, so inventories and player state
        // are only changed on the main server thread.
        event.getUser().getPin().whenCompleteAsync((pin, throwable) -> {
            // -1 is the value getPin yields when no PIN is stored for this player.
            if(pin != -1) {
                new PinEnterInventory(plugin, event.getUser()).open();
            } else {
                if (plugin.getPinConfig().isForceAuthentication())
                    new SetPinInventory(event.getUser(), false).open();
                else {
                    // Without forced authentication, the player is authorized at once and the
                    // movement limits are lifted. 0.2 is Bukkit's normal walk speed.
                    event.getUser().setAuthorized(true);
                    event.getPlayer().setWalkSpeed(0.2F);
                    event.getPlayer().removePotionEffect(PotionEffectType.BLINDNESS);
                }
            }
        }, task -> plugin.getServer().getScheduler().runTask(plugin, task));
    }
}
