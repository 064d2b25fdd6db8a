// Stand-in for a Spigot 1.8 server: runs ./plugins/*.jar, with players played from the console (README).
package standin;

import com.mojang.authlib.GameProfile;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandMap;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, BukkitScheduler, ItemFactory {

    public final List<Plugin> plugins = new ArrayList<>();
    private final Map<String, ConsolePlayer> players = new HashMap<>();
    private final Consumer<String> out;
    private final Map<String, Command> commands = new HashMap<>();
    /**
     * Ignores the fallback prefix and lets a later command take over a name or alias, where Bukkit
     * also registers prefix:name and keeps an existing label.
     */
    private final CommandMap commandMap = (fallbackPrefix, command) -> {
        commands.put(command.getName(), command);
        command.getAliases().forEach(alias -> commands.put(alias, command));
        return true;
    };
    private final List<Consumer<Event>> handlers = new ArrayList<>();
    private final ScheduledExecutorService main = Executors.newSingleThreadScheduledExecutor(task -> new Thread(task, "Server thread"));
    private final ScheduledExecutorService async = Executors.newScheduledThreadPool(4);

    public StandInServer(Consumer<String> out) {
        this.out = out;
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(System.out::println);
        File folder = new File("plugins");
        for (File jar : folder.listFiles((directory, name) -> name.endsWith(".jar"))) {
            server.load(jar, folder);
        }
        server.enable();
        Scanner console = new Scanner(System.in);
        String line;
        while (console.hasNextLine() && !(line = console.nextLine()).equals("stop")) {
            server.console(line);
        }
        server.stop();
    }

    public void load(File source, File pluginsFolder) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[]{source.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(new File(pluginsFolder, (String) description.get("name")));
        plugins.add(plugin);
    }

    public void enable() {
        onMain(() -> plugins.forEach(Plugin::onEnable));
    }

    public void stop() {
        onMain(() -> plugins.forEach(Plugin::onDisable));
        main.shutdownNow();
        async.shutdownNow();
    }

    public void console(String line) {
        onMain(() -> {
            String[] words = line.split(" ", 3);
            ConsolePlayer player = players.get(words[1]);
            if (words[0].equals("join")) {
                player = new ConsolePlayer(words[1]);
                players.put(words[1], player);
                callEvent(new PlayerJoinEvent(player));
            } else if (player == null) {
                out.accept(words[1] + " is not online");
            } else if (words[0].equals("chat")) {
                AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player);
                // Fired on the main thread, where Spigot fires player chat asynchronously.
                callEvent(event);
                if (!event.isCancelled()) {
                    out.accept("<" + words[1] + "> " + words[2]);
                }
            } else if (words[0].equals("cmd")) {
                PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player);
                callEvent(event);
                if (!event.isCancelled()) {
                    command(player, words[2].substring(1).split(" "));
                }
            } else if (player.view == null) {
                out.accept(words[1] + " has no inventory open");
            } else if (words[0].equals("click")) {
                callEvent(new InventoryClickEvent(player.view, Integer.parseInt(words[2])));
            } else if (words[0].equals("close")) {
                player.closeInventory();
            }
        });
    }

    private void command(Player player, String[] words) {
        Command command = commands.get(words[0]);
        if (command == null) {
            player.sendMessage("Unknown command");
        } else {
            command.execute(player, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    private void onMain(Runnable task) {
        try {
            main.submit(task).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods count, the plugin is ignored and handlers run in registration order,
        // where Bukkit orders them by priority.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.add(event -> {
                    try {
                        if (method.getParameterTypes()[0].isInstance(event)) {
                            method.invoke(listener, event);
                        }
                    } catch (ReflectiveOperationException e) {
                        e.printStackTrace();
                    }
                });
            }
        }
    }

    @Override
    public void callEvent(Event event) {
        // Runs on the caller's thread with no check, where Bukkit throws if a synchronous event is
        // called off the main thread.
        handlers.forEach(handler -> handler.accept(event));
    }

    @Override
    public BukkitTask runTask(Plugin plugin, Runnable task) {
        return schedule(main, task, 0);
    }

    @Override
    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        return schedule(main, task, delay);
    }

    @Override
    public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
        return schedule(async, task, 0);
    }

    private BukkitTask schedule(ScheduledExecutorService executor, Runnable task, long delay) {
        executor.schedule(task, delay * 50, TimeUnit.MILLISECONDS);
        // An empty task with no id that cannot be cancelled, unlike Bukkit's.
        return new BukkitTask() {
        };
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, InventoryType type, String title) {
        ItemStack[] items = new ItemStack[type.getDefaultSize()];
        return new Inventory() {
            @Override
            public String getTitle() {
                return title;
            }

            @Override
            public InventoryHolder getHolder() {
                return owner;
            }

            @Override
            public void setItem(int index, ItemStack item) {
                items[index] = item;
            }

            @Override
            public String toString() {
                List<String> names = new ArrayList<>();
                for (ItemStack item : items) {
                    names.add(item == null ? null : item.getItemMeta().getDisplayName());
                }
                return title + " " + names;
            }
        };
    }

    @Override
    public ItemFactory getItemFactory() {
        return this;
    }

    @Override
    public ItemMeta getItemMeta(Material material) {
        // Ignores the material and always gives skull meta, where Bukkit gives meta for that
        // material.
        return new ConsoleSkullMeta();
    }

    private static class ConsoleSkullMeta implements SkullMeta {

        private String displayName;
        private GameProfile profile;

        @Override
        public String getDisplayName() {
            return displayName;
        }

        @Override
        public void setDisplayName(String name) {
            displayName = name;
        }
    }

    private class ConsolePlayer implements Player {

        private final String name;
        private InventoryView view;

        ConsolePlayer(String name) {
            this.name = name;
        }

        private void print(String text) {
            out.accept(name + " " + text + (Thread.currentThread().getName().equals("Server thread") ? "" : " (async)"));
        }

        @Override
        public UUID getUniqueId() {
            return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes());
        }

        @Override
        public Location getLocation() {
            return new Location();
        }

        @Override
        public void sendMessage(String message) {
            print("message: " + message);
        }

        @Override
        public void kickPlayer(String message) {
            print("kicked: " + message);
            // Fires no kick or quit event, unlike Bukkit.
            players.remove(name, this);
        }

        @Override
        public void playSound(Location location, Sound sound, float volume, float pitch) {
            print("sound: " + sound);
        }

        @Override
        public void setWalkSpeed(float value) {
            print("walk speed: " + value);
        }

        @Override
        public boolean addPotionEffect(PotionEffect effect) {
            print("effect added: " + effect.getType().getName());
            return true;
        }

        @Override
        public void removePotionEffect(PotionEffectType type) {
            print("effect removed: " + type.getName());
        }

        @Override
        public InventoryView openInventory(Inventory inventory) {
            // Replaces any open view without firing open or close events, which Bukkit fires.
            view = new InventoryView() {
                @Override
                public Inventory getTopInventory() {
                    return inventory;
                }

                @Override
                public HumanEntity getPlayer() {
                    return ConsolePlayer.this;
                }
            };
            print("opened: " + inventory);
            return view;
        }

        @Override
        public void closeInventory() {
            InventoryView closed = view;
            if (closed != null) {
                view = null;
                print("closed: " + closed.getTopInventory().getTitle());
                callEvent(new InventoryCloseEvent(closed));
            }
        }
    }
}
