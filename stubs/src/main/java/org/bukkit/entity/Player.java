// Stand-in for Bukkit 1.8.8.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public interface Player extends HumanEntity, CommandSender {

    UUID getUniqueId();

    Location getLocation();

    void kickPlayer(String message);

    void playSound(Location location, Sound sound, float volume, float pitch);

    void setWalkSpeed(float value);

    boolean addPotionEffect(PotionEffect effect);

    void removePotionEffect(PotionEffectType type);
}
