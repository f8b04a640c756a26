// Stand-in Minecraft server: one world, one player, a tick counter and a console, for one plug-in.
package org.bukkit;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Objects;
import java.util.Scanner;

import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.block.data.Ageable;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.PrepareAnvilEvent;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
    private final StringBuilder out = new StringBuilder();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final World world = new World();
    private final Player player = new Player(out);
    private final CommandSender console = new CommandSender(out);
    private JavaPlugin plugin;

    public static Server load(ClassLoader loader) throws ReflectiveOperationException {
        Server server = new Server();
        Bukkit.server = server;
        server.plugin = JavaPlugin.load(loader);
        server.pluginManager.enablePlugin(server.plugin);
        return server;
    }

    public PluginManager getPluginManager() { return pluginManager; }
    public BukkitScheduler getScheduler() { return scheduler; }

    // Runs one console line and returns what it printed.
    public String run(String line) {
        out.setLength(0);
        String[] a = line.trim().split(" +");
        PlayerInventory inv = player.getInventory();
        switch (a[0]) {
            case "op", "deop" -> player.setOp(a[0].equals("op"));
            case "give" -> inv.addItem(new ItemStack(Material.valueOf(a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 1));
            case "hold" -> inv.setHeldItemSlot(Integer.parseInt(a[1]));
            case "anvil" -> {
                int first = Integer.parseInt(a[1]), second = Integer.parseInt(a[2]);
                PrepareAnvilEvent event = new PrepareAnvilEvent(new AnvilInventory(inv.getItem(first), inv.getItem(second)));
                pluginManager.callEvent(event);
                ItemStack result = event.getResult();
                print(result == null ? "no result" : result);
                // Unlike the game, the result is taken at once at no cost: it replaces the first
                // slot and the second slot is emptied.
                if (result != null) {
                    inv.setItem(first, result);
                    inv.setItem(second, null);
                }
            }
            case "set" -> {
                Block block = block(a);
                block.setType(Material.valueOf(a[4]));
                if (a.length > 5 && block.getBlockData() instanceof Ageable age) {
                    age.setAge(Integer.parseInt(a[5]));
                    block.setBlockData(age);
                } else if (a.length > 5 && block.getState() instanceof CreatureSpawner spawner) {
                    spawner.setSpawnedType(EntityType.valueOf(a[5]));
                    spawner.update();
                }
            }
            case "break" -> {
                Block block = block(a);
                BlockBreakEvent event = new BlockBreakEvent(block, player);
                pluginManager.callEvent(event);
                // Drops one item of the block's own material whatever the tool is, while the game
                // uses loot tables, so stone here drops stone, not cobblestone.
                if (event.isDropItems() && block.getType() != Material.AIR && block.getType() != Material.SPAWNER) {
                    world.dropItemNaturally(block.getLocation(), new ItemStack(block.getType()));
                }
                block.setType(Material.AIR);
            }
            case "place" -> {
                Block block = block(a);
                ItemStack hand = inv.getItemInMainHand();
                block.setType(hand.getType());
                pluginManager.callEvent(new BlockPlaceEvent(block, hand));
                hand.setAmount(hand.getAmount() - 1);
                if (hand.getAmount() < 1) inv.setItem(inv.getHeldItemSlot(), null);
            }
            case "tick" -> {
                for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) scheduler.tick();
            }
            case "inv" -> {
                for (int s = 0; s < 36; s++) if (inv.getItem(s) != null) print(s + ": " + inv.getItem(s));
            }
            case "block" -> {
                Block block = block(a);
                String text = block.getType().toString();
                if (block.getBlockData() instanceof Ageable age) text += " age " + age.getAge() + "/" + age.getMaximumAge();
                if (block.getState() instanceof CreatureSpawner spawner) text += " mob " + spawner.getSpawnedType();
                print(text);
            }
            case "ground" -> world.getItems().forEach(this::print);
            case "tab" -> print(command(a[1]).tabComplete(player, a[1], Arrays.copyOfRange(a, 2, a.length)));
            default -> {
                String name = a[0].replaceFirst("^/", "");
                command(name).execute(a[0].startsWith("/") ? player : console, name, Arrays.copyOfRange(a, 1, a.length));
            }
        }
        return out.toString();
    }

    private void print(Object line) {
        out.append(line).append('\n');
    }

    private Block block(String[] a) {
        return world.getBlockAt(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
    }

    private PluginCommand command(String name) {
        return Objects.requireNonNull(plugin.getCommand(name), "Unknown command: " + name);
    }

    public static void main(String[] args) throws Exception {
        URL[] jars = new URL[args.length];
        for (int i = 0; i < args.length; i++) jars[i] = Path.of(args[i]).toUri().toURL();
        Server server = load(new URLClassLoader(jars, Server.class.getClassLoader()));
        System.out.println("Enabled " + server.plugin.getName());
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            try {
                System.out.print(server.run(in.nextLine()));
            } catch (RuntimeException e) {
                System.out.println(e);
            }
        }
    }
}
