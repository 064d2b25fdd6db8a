/*
 * Holds the plugin's YAML-backed settings in config.yml inside the plugin's data folder, written
 * with a fixed header. The settings are the login attempt limit, whether a pin is mandatory, and a
 * map of stored pins.
 */
package de.ellano.pinlogin;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.cubespace.Yamler.Config.Comment;
import net.cubespace.Yamler.Config.Config;

public class PinConfig extends Config {

    @Comment("Defines how many times the player can try to enter a pin until he get's kicked")
    private int loginAttemptsBeforeKick = 3;

    @Comment("Defines if every player must set a pin, or if the authentication is optional")
    private boolean forceAuthentication = false;

    /**
     * Stored pins keyed by string; the getter returns this same map rather than a copy, so changes
     * made through it land in this field.
     */
    private Map<String, Integer> pinStorage = new HashMap<>();

    public PinConfig(File dataFolder) {
        // Creates the data folder first, so config.yml has somewhere to live when the plugin calls
        // init() right after construction.
        dataFolder.mkdirs();
        CONFIG_FILE = new File(dataFolder, "config.yml");
        CONFIG_HEADER = new String[]{
                "#########################################################",
                "#      PinLogin - A simple authentication solution      #",
                "#             © Jonathan Example Maker 2020             #",
                "#########################################################"
        };
    }

    public int getLoginAttemptsBeforeKick() {
        return loginAttemptsBeforeKick;
    }

    public boolean isForceAuthentication() {
        return forceAuthentication;
    }

    public Map<String, Integer> getPinStorage() {
        return pinStorage;
    }
}
