/*
 * Freezes and blinds every joining player: walk speed is set to zero and blindness is added for
 * Integer.MAX_VALUE ticks at amplifier 1; the constructor ignores the plugin.
 */
package de.ellano.pinlogin.listener;

import de.ellano.pinlogin.PinloginPlugin;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class PlayerJoinListener implements Listener {

    public PlayerJoinListener(PinloginPlugin plugin) {
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        event.getPlayer().setWalkSpeed(0F);
        event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, Integer.MAX_VALUE, 1));
    }
}
