/*
 * Event fired by AbstractJavaPlugin once a joining player's user is stored; its static handler
 * list is shared by every instance, as Bukkit's handler lookup expects.
 */
package de.ellano.spigotlib.event;

import de.ellano.spigotlib.user.User;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;

public class PlayerReadyEvent<T extends User> extends UserEvent<T> {

    private static final HandlerList handlerList = new HandlerList();

    public PlayerReadyEvent(T user, Player who) {
        super(user, who);
    }

    @Override
    public HandlerList getHandlers() {
        return handlerList;
    }

    public static HandlerList getHandlerList() {
        return handlerList;
    }
}
