// Stand-in for Bukkit's JavaPlugin: made from plugin.yml's main class, named and given its commands.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
    private String name;
    private final Map<String, PluginCommand> commands = new HashMap<>();

    /**
     * Reads only main, name and commands from plugin.yml, whereas Bukkit's plugin loader also uses
     * its version, dependencies and load order.
     */
    public static JavaPlugin load(ClassLoader loader) throws ReflectiveOperationException {
        Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.name = (String) yml.get("name");
        ((Map<String, ?>) yml.get("commands")).keySet().forEach(c -> plugin.commands.put(c, new PluginCommand()));
        return plugin;
    }

    @Override
    public String getName() { return name; }

    @Override
    public void onEnable() {}

    public Server getServer() { return Bukkit.getServer(); }
    public PluginCommand getCommand(String name) { return commands.get(name); }
}
