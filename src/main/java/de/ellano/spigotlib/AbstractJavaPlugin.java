/*
 * Base plugin that keeps one user object per joined player, made by the subclass's UserFactory and
 * stored by UUID. onEnable registers this class as a listener and creates the command registry
 * before calling onAbstractEnable, so subclass setup can already register commands. After storing
 * a joining player's user, it fires a PlayerReadyEvent from a task run later on the main thread.
 * Clicks in and closes of inventories whose holder is a SimpleInventory are passed to that holder.
 */
package de.ellano.spigotlib;

import de.ellano.spigotlib.command.CommandRegistry;
import de.ellano.spigotlib.event.PlayerReadyEvent;
import de.ellano.spigotlib.inventory.SimpleInventory;
import de.ellano.spigotlib.user.User;
import de.ellano.spigotlib.user.UserFactory;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class AbstractJavaPlugin<T extends User> extends JavaPlugin implements Listener {

    /**
     * A player who joins again replaces the earlier entry under the same UUID.
     */
    private final Map<UUID, T> users = new ConcurrentHashMap<>();
    private CommandRegistry commandRegistry;

    @Override
    public void onEnable() {
        getServer().getPluginManager().registerEvents(this, this);
        commandRegistry = new CommandRegistry();
        onAbstractEnable();
    }

    @Override
    public void onDisable() {
        onAbstractDisable();
    }

    public abstract void onAbstractEnable();

    public abstract void onAbstractDisable();

    public abstract UserFactory<T> getUserFactory();

    public T getUser(Player player) {
        return users.get(player.getUniqueId());
    }

    public CommandRegistry getCommandRegistry() {
        return commandRegistry;
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        T user = getUserFactory().constructUser(event.getPlayer());
        users.put(event.getPlayer().getUniqueId(), user);
        // Deferred so ready listeners run only after all handlers of the join event are done.
        getServer().getScheduler().runTask(this, () -> getServer().getPluginManager().callEvent(new PlayerReadyEvent<>(user, event.getPlayer())));
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        if (event.getInventory().getHolder() instanceof SimpleInventory) {
            ((SimpleInventory) event.getInventory().getHolder()).onClick(event);
        }
    }

    @EventHandler
    public void onInventoryClose(InventoryCloseEvent event) {
        if (event.getInventory().getHolder() instanceof SimpleInventory) {
            ((SimpleInventory) event.getInventory().getHolder()).onClose((Player) event.getPlayer());
        }
    }
}
