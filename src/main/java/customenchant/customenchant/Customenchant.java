/*
 * On enable, registers the two listeners and binds one shared command object as both executor and
 * tab completer for givecustomenchant.
 */
package customenchant.customenchant;

import org.bukkit.plugin.java.JavaPlugin;

public class Customenchant extends JavaPlugin {

    @Override
    public void onEnable() {

        // EnchantListener is constructed first because its constructor fills the static keys that
        // the command reads when it builds books.
        getServer().getPluginManager().registerEvents(new EnchantListener(this), this);

        GiveCustomEnchantCommand cmd = new GiveCustomEnchantCommand(this);
        getCommand("givecustomenchant").setExecutor(cmd);
        getCommand("givecustomenchant").setTabCompleter(cmd);
        getServer().getPluginManager().registerEvents(new Magnet(this), this);
    }
}
