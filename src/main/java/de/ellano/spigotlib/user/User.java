/*
 * Ties one player to its plugin and sends that player messages from the plugin's messages resource
 * bundle.
 */
package de.ellano.spigotlib.user;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class User {

    private final Plugin plugin;
    private final Player player;

    public User(Plugin plugin, Player player) {
        this.plugin = plugin;
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    public Plugin getPlugin() {
        return plugin;
    }

    public String getMessage(String key, Object... args) {
        // Looked up through the plugin's class loader with Locale.ROOT and filled by
        // MessageFormat: 'Hi {0}' with Alice gives 'Hi Alice'; an unknown key throws
        // MissingResourceException.
        return MessageFormat.format(ResourceBundle.getBundle("messages", Locale.ROOT, plugin.getClass().getClassLoader()).getString(key), args);
    }

    public void sendMessage(String key, Object... args) {
        player.sendMessage(getMessage(key, args));
    }
}
