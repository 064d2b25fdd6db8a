// Stand-in for Bukkit 1.8.8. Its server calls listeners by their parameter type, not through handler lists.
package org.bukkit.event;

public abstract class Event {

    /**
     * Abstract in Bukkit; here every call returns a new empty list.
     */
    public HandlerList getHandlers() {
        return new HandlerList();
    }
}
