/*
 * Handles /pin and its alias /setpin for players by opening the pin-setting inventory, so they can
 * enter a new four-digit pin.
 */
package de.ellano.pinlogin.commands;

import de.ellano.pinlogin.PinloginPlugin;
import de.ellano.pinlogin.inventory.SetPinInventory;
import de.ellano.pinlogin.user.PinUser;
import de.ellano.spigotlib.command.Command;
import de.ellano.spigotlib.command.CommandData;

import org.bukkit.entity.Player;

@CommandData(name = "pin", aliases = "setpin", usage = "/setpin", description = "Opens an inventory to change your current pin")
public class PinCommand extends Command {

    private final PinloginPlugin plugin;

    public PinCommand(PinloginPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void onPlayerExecute(Player player, String command, String[] args) {
        PinUser user = plugin.getUser(player);
        // Players without a PinUser get no reply at all.
        if (user == null) return;
        user.sendMessage("enter-new-pin");
        // Passing true allows closing, so closing the inventory simply abandons the change instead
        // of reopening it.
        new SetPinInventory(user, true).open();
    }
}
