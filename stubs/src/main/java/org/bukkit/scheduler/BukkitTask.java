// Stand-in for Bukkit 1.8.8.
package org.bukkit.scheduler;

public interface BukkitTask {
}
