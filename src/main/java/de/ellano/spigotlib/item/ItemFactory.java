/*
 * Builds one player-head item: texture and name edit a single SkullMeta taken from the item, and
 * apply writes that meta back and returns the item.
 */
package de.ellano.spigotlib.item;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.lang.reflect.Field;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemFactory {

    /**
     * Damage value 3 makes SKULL_ITEM a player head.
     */
    private final ItemStack item = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
    private final SkullMeta meta = (SkullMeta) item.getItemMeta();

    public static ItemFactory skull() {
        return new ItemFactory();
    }

    public ItemFactory texture(String texture) {
        GameProfile profile = new GameProfile(UUID.randomUUID(), null);
        profile.getProperties().put("textures", new Property("textures", texture));
        try {
            // The profile goes into the meta's private profile field by reflection; if the field
            // is absent, the trace is printed and the head keeps no texture.
            Field field = meta.getClass().getDeclaredField("profile");
            field.setAccessible(true);
            field.set(meta, profile);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
        return this;
    }

    public ItemFactory name(String name) {
        meta.setDisplayName(name);
        return this;
    }

    public ItemStack apply() {
        item.setItemMeta(meta);
        return item;
    }
}
