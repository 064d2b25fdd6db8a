/*
 * Blocks chat for players who are not authorized. Each chat event is cancelled when the plugin has
 * no user for the player or that user's authorized flag is false.
 */
package de.ellano.pinlogin.listener;

import de.ellano.pinlogin.PinloginPlugin;
import de.ellano.pinlogin.user.PinUser;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class AsyncPlayerChatListener implements Listener {

    private final PinloginPlugin plugin;

    public AsyncPlayerChatListener(PinloginPlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onAsyncPlayerChat(AsyncPlayerChatEvent event) {
        PinUser user = plugin.getUser(event.getPlayer());
        // A missing user counts as unauthorized, so chat sent before the user exists is dropped.
        event.setCancelled(user == null || !user.isAuthorized());
    }
}
