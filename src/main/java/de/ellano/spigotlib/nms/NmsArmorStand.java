/*
 * Abstraction over an armor stand entity that exposes only a single remove operation.
 */
package de.ellano.spigotlib.nms;

public interface NmsArmorStand {

    void remove();
}
