// Stand-in for Bukkit 1.8.8.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    private File dataFolder;

    // Called by the stand-in server.
    public final void init(File dataFolder) {
        this.dataFolder = dataFolder;
    }

    public final File getDataFolder() {
        return dataFolder;
    }

    public final Server getServer() {
        return Bukkit.getServer();
    }
}
