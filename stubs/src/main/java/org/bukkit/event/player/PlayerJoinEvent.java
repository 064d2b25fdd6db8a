// Stand-in for Bukkit 1.8.8.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent {

    public PlayerJoinEvent(Player playerJoined) {
        super(playerJoined);
    }
}
