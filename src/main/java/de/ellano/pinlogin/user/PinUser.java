/*
 * Holds a player's PIN and authorization flag, caches the PIN in memory and persists it in the
 * plugin's PIN config keyed by the player's UUID. The constructor starts loading the PIN in the
 * background. getPin returns the cached value or reads storage asynchronously. setPin updates the
 * cache immediately, then off-thread fires a change or first-set event on the main thread, writes
 * storage, and saves and reloads the config.
 */
package de.ellano.pinlogin.user;

import de.ellano.pinlogin.PinloginPlugin;
import de.ellano.pinlogin.event.InitialPinSetEvent;
import de.ellano.pinlogin.event.PinChangedEvent;
import de.ellano.spigotlib.user.User;

import java.util.concurrent.CompletableFuture;

import net.cubespace.Yamler.Config.InvalidConfigurationException;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.scheduler.BukkitRunnable;

public class PinUser extends User {

    private final PinloginPlugin plugin;

    /**
     * -1 marks an unknown or missing PIN.
     */
    private int pin = -1;
    private boolean authorized = false;

    public PinUser(PinloginPlugin plugin, Player player) {
        super(plugin, player);
        this.plugin = plugin;
        // Warms the cache; the returned future is not awaited.
        getPin();
    }

    public void setPin(int pin) {
        this.pin = pin;
        final String uuid = getPlayer().getUniqueId().toString();
        plugin.executeAsync(() -> {
            // The key is checked before the put below, so an existing entry fires PinChangedEvent
            // and a missing one fires InitialPinSetEvent.
            if (plugin.getPinConfig().getPinStorage().containsKey(uuid)) {
                callSyncEvent(new PinChangedEvent(this, getPlayer(), this.pin));
            } else {
                callSyncEvent(new InitialPinSetEvent(this, getPlayer(), this.pin));
            }
            plugin.getPinConfig().getPinStorage().put(uuid, this.pin);
            try {
                plugin.getPinConfig().save();
                plugin.getPinConfig().reload();
            } catch (InvalidConfigurationException e) {
                e.printStackTrace();
            }
        });
    }

    public CompletableFuture<Integer> getPin() {
        // Only positive values are served from the cache, so -1 or 0 always goes back to storage.
        if (pin > 0)
            return CompletableFuture.completedFuture(pin);
        return CompletableFuture.supplyAsync(() -> {
            // No executor is given, so this runs on the default async pool. A missing entry yields
            // -1, which is also written to the field.
            this.pin = plugin.getPinConfig().getPinStorage().getOrDefault(getPlayer().getUniqueId().toString(), -1);
            return pin;
        });
    }

    /**
     * Fires the event through a task on the main server thread, so async code such as setPin can
     * raise Bukkit events.
     */
    public void callSyncEvent(final Event event) {
        new BukkitRunnable() {
            @Override
            public void run() {
                Bukkit.getPluginManager().callEvent(event);
            }
        }.runTask(getPlugin());
    }

    public void setAuthorized(boolean authorized) {
        this.authorized = authorized;
    }

    public boolean isAuthorized() {
        return authorized;
    }
}
