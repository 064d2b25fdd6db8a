/*
 * Base for commands that CommandRegistry runs only for player senders.
 */
package de.ellano.spigotlib.command;

import org.bukkit.entity.Player;

public abstract class Command {

    public abstract void onPlayerExecute(Player player, String command, String[] args);
}
