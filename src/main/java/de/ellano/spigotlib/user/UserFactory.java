package de.ellano.spigotlib.user;

import org.bukkit.entity.Player;

/**
 * Represents a user factory for each {@link User} subclass.
 */
public interface UserFactory<T extends User> {

    /**
     * Constructs a new user given the player. Never construct a user yourself
     * unless you have no other possibility but to use the hooked user provider
     * generate a new application specific user implementation.
     *
     * @param player The player from who the user instance will be generated.
     * @return the generated user instance
     */
    T constructUser(Player player);
}
