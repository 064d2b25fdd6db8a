/*
 * Supplies functions that compute, for a given User, a prefix, a suffix, a sidebar title and an
 * array of sidebar lines.
 */
package de.ellano.spigotlib.scoreboard;

import de.ellano.spigotlib.user.User;

import java.util.function.Function;

public interface PlayerRenderer {

    Function<User, String> getPrefix();

    Function<User, String> getSuffix();

    Function<User, String> getSidebarTitle();

    Function<User, String[]> getLines();
}
