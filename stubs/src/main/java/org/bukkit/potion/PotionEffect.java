// Stand-in for Bukkit 1.8.8.
package org.bukkit.potion;

public class PotionEffect {

    private final PotionEffectType type;

    /**
     * Drops duration and amplifier, which Bukkit keeps.
     */
    public PotionEffect(PotionEffectType type, int duration, int amplifier) {
        this.type = type;
    }

    public PotionEffectType getType() {
        return type;
    }
}
