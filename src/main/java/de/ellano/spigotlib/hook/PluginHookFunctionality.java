/*
 * Empty marker interface; it declares no methods for implementers to provide.
 */
package de.ellano.spigotlib.hook;

public interface PluginHookFunctionality {
}
