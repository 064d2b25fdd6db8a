/*
 * Bukkit event fired when an entered pin is wrong but the user may still retry; it carries how
 * many attempts have failed so far.
 */
package de.ellano.pinlogin.event;

import de.ellano.pinlogin.user.PinUser;
import de.ellano.spigotlib.event.UserEvent;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;

public class PinAuthorizationFailedEvent extends UserEvent<PinUser> {

    private static final HandlerList handlerList = new HandlerList();

    /**
     * In PinEnterInventory this runs from 1 up to one below the configured kick limit, because the
     * final failure kicks without firing this event.
     */
    private final int failedAttempts;

    public PinAuthorizationFailedEvent(PinUser user, Player who, int failedAttempts) {
        super(user, who);
        this.failedAttempts = failedAttempts;
    }

    public int getFailedAttempts() {
        return failedAttempts;
    }

    @Override
    public HandlerList getHandlers() {
        return handlerList;
    }

    public static HandlerList getHandlerList() {
        return handlerList;
    }
}
