/*
 * Bukkit event carrying a user's new pin after a change, with the shared handler list Bukkit
 * requires.
 */
package de.ellano.pinlogin.event;

import de.ellano.pinlogin.user.PinUser;
import de.ellano.spigotlib.event.UserEvent;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;

public class PinChangedEvent extends UserEvent<PinUser> {

    private static final HandlerList handlerList = new HandlerList();

    /**
     * Held as an int, so a pin typed as 0042 arrives here as 42.
     */
    private final int newPin;

    public PinChangedEvent(PinUser user, Player who, int newPin) {
        super(user, who);
        this.newPin = newPin;
    }

    public int getNewPin() {
        return newPin;
    }

    @Override
    public HandlerList getHandlers() {
        return handlerList;
    }

    public static HandlerList getHandlerList() {
        return handlerList;
    }
}
