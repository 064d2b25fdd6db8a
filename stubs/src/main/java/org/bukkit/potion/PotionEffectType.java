// Stand-in for Bukkit 1.8.8.
package org.bukkit.potion;

public class PotionEffectType {

    public static final PotionEffectType BLINDNESS = new PotionEffectType("BLINDNESS");

    private final String name;

    private PotionEffectType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
