// Stand-in for Mojang's authlib.
package com.mojang.authlib;

import com.mojang.authlib.properties.PropertyMap;

import java.util.UUID;

public class GameProfile {

    private final PropertyMap properties = new PropertyMap();

    /**
     * Drops id and name, which authlib's GameProfile keeps.
     */
    public GameProfile(UUID id, String name) {
    }

    public PropertyMap getProperties() {
        return properties;
    }
}
