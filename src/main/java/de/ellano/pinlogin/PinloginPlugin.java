/*
 * Plugin entry point: on enable it loads PinConfig, then registers the ready, chat,
 * command-preprocess and join listeners and the pin command, all bound to this instance. It also
 * supplies the factory that wraps each player in a PinUser and a helper for running work off the
 * main thread.
 */
package de.ellano.pinlogin;

import de.ellano.pinlogin.commands.PinCommand;
import de.ellano.pinlogin.listener.AsyncPlayerChatListener;
import de.ellano.pinlogin.listener.PlayerCommandPreprocessListener;
import de.ellano.pinlogin.listener.PlayerJoinListener;
import de.ellano.pinlogin.listener.PlayerReadyListener;
import de.ellano.pinlogin.user.PinUser;
import de.ellano.spigotlib.AbstractJavaPlugin;
import de.ellano.spigotlib.user.UserFactory;

import net.cubespace.Yamler.Config.InvalidConfigurationException;

import org.bukkit.Bukkit;

public class PinloginPlugin extends AbstractJavaPlugin<PinUser> {

    private PinConfig config;

    @Override
    public void onAbstractEnable() {
        config = new PinConfig(getDataFolder());
        try {
            config.init();
        } catch (InvalidConfigurationException e) {
            e.printStackTrace();
        }
        getServer().getPluginManager().registerEvents(new PlayerReadyListener(this), this);
        getServer().getPluginManager().registerEvents(new AsyncPlayerChatListener(this), this);
        getServer().getPluginManager().registerEvents(new PlayerCommandPreprocessListener(this), this);
        getServer().getPluginManager().registerEvents(new PlayerJoinListener(this), this);
        getCommandRegistry().registerCommand(new PinCommand(this));
    }

    @Override
    public void onAbstractDisable() {
    }

    /**
     * Hands the task to Bukkit's scheduler to run on an async thread rather than the main server
     * thread.
     */
    public void executeAsync(Runnable task) {
        Bukkit.getServer().getScheduler().runTaskAsynchronously(this, task);
    }

    public PinConfig getPinConfig() {
        return config;
    }

    @Override
    public UserFactory<PinUser> getUserFactory() {
        // Each call creates a fresh PinUser bound to this plugin and the given player.
        return player -> new PinUser(this, player);
    }
}
