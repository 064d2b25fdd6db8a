/*
 * Stops players who are not authorized from running commands. Every command is cancelled while the
 * plugin holds no user for the player or the user has not been authorized.
 */
package de.ellano.pinlogin.listener;

import de.ellano.pinlogin.PinloginPlugin;
import de.ellano.pinlogin.user.PinUser;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class PlayerCommandPreprocessListener implements Listener {

    private final PinloginPlugin plugin;

    public PlayerCommandPreprocessListener(PinloginPlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent event) {
        PinUser user = plugin.getUser(event.getPlayer());
        // A null user is treated like an unauthorized one, so no command gets through before the
        // user is registered.
        event.setCancelled(user == null || !user.isAuthorized());
    }
}
