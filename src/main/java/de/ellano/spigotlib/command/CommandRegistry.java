/*
 * Registers a Command under the names in its CommandData by wrapping it in a Bukkit command that
 * passes player senders to onPlayerExecute.
 */
package de.ellano.spigotlib.command;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandRegistry {

    public void registerCommand(Command command) {
        CommandData data = command.getClass().getAnnotation(CommandData.class);
        try {
            // Read from the private commandMap field declared on the server's runtime class; if
            // that fails, the command is not registered and the trace is only printed.
            Field field = Bukkit.getServer().getClass().getDeclaredField("commandMap");
            field.setAccessible(true);
            ((CommandMap) field.get(Bukkit.getServer())).register(data.name(), new org.bukkit.command.Command(data.name(), data.description(), data.usage(), Arrays.asList(data.aliases())) {
                @Override
                public boolean execute(CommandSender sender, String commandLabel, String[] args) {
                    if (sender instanceof Player) {
                        command.onPlayerExecute((Player) sender, commandLabel, args);
                    }
                    // True for every sender, so other senders get no reply.
                    return true;
                }
            });
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }
}
