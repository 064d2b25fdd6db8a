/*
 * Bukkit event signalling that a user entered the correct pin; it carries nothing beyond the user
 * and player held by the base event.
 */
package de.ellano.pinlogin.event;

import de.ellano.pinlogin.user.PinUser;
import de.ellano.spigotlib.event.UserEvent;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;

public class PinAuthorizationSuccessEvent extends UserEvent<PinUser> {

    private static final HandlerList handlerList = new HandlerList();

    public PinAuthorizationSuccessEvent(PinUser user, Player who) {
        super(user, who);
    }

    @Override
    public HandlerList getHandlers() {
        return handlerList;
    }

    public static HandlerList getHandlerList() {
        // Static counterpart that Bukkit needs alongside getHandlers, returning the same shared
        // list.
        return handlerList;
    }
}
