/*
 * Bukkit event carrying the pin a user set for the first time, together with the per-class handler
 * list Bukkit requires.
 */
package de.ellano.pinlogin.event;

import de.ellano.pinlogin.user.PinUser;
import de.ellano.spigotlib.event.UserEvent;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;

public class InitialPinSetEvent extends UserEvent<PinUser> {

    /**
     * Static, so one list is shared by every instance and is also reachable through
     * getHandlerList.
     */
    private static final HandlerList handlerList = new HandlerList();

    private final int pin;

    public InitialPinSetEvent(PinUser user, Player who, int pin) {
        super(user, who);
        this.pin = pin;
    }

    public int getPin() {
        return pin;
    }

    @Override
    public HandlerList getHandlers() {
        return handlerList;
    }

    public static HandlerList getHandlerList() {
        return handlerList;
    }
}
