/*
 * Gives an operator player an enchanted book carrying one custom flag. The single argument,
 * matched case-insensitively, picks the flag; the book gets a colored display name and the
 * matching EnchantListener key set to byte 1. The book is then used on an anvil, where
 * EnchantListener copies the flag to the tool. Tab completion offers the same four names, and only
 * for the first argument.
 */
package customenchant.customenchant;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

public class GiveCustomEnchantCommand implements CommandExecutor, TabCompleter {

    private final Customenchant plugin;

    public GiveCustomEnchantCommand(Customenchant plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // Console senders and non-operators are ignored silently; returning true keeps Bukkit from
        // printing the usage text.
        if (!(sender instanceof Player player)) return true;
        if (!player.isOp()) return true;

        // Exactly one argument is accepted, so both no arguments and two or more get the usage
        // message.
        if (args.length != 1) {
            player.sendMessage("§cUsage: /givecustomenchant <enchant>");
            return true;
        }

        ItemStack book = new ItemStack(Material.ENCHANTED_BOOK);
        // The keys used below come from EnchantListener's static fields and are null until that
        // listener has been constructed.
        ItemMeta meta = book.getItemMeta();

        // Lower-casing lets "AutoSmelt" or "MAGNET" match the same cases.
        switch (args[0].toLowerCase()) {

            case "spawnerminer" -> {
                meta.setDisplayName("§dSpawner Miner");
                meta.getPersistentDataContainer()
                        .set(EnchantListener.SPAWNER_MINER, PersistentDataType.BYTE, (byte) 1);
            }

            case "replanter" -> {
                meta.setDisplayName("§aReplanter");
                meta.getPersistentDataContainer()
                        .set(EnchantListener.REPLANTER, PersistentDataType.BYTE, (byte) 1);
            }

            case "autosmelt" -> {
                meta.setDisplayName("§6AutoSmelt");
                meta.getPersistentDataContainer()
                        .set(EnchantListener.AUTOSMELT, PersistentDataType.BYTE, (byte) 1);
            }
            case "magnet" -> {
                meta.setDisplayName("§bMagnet");
                meta.getPersistentDataContainer().set(EnchantListener.MAGNET, PersistentDataType.BYTE, (byte) 1);
            }

            // Returning here skips giving the book, so an unknown name yields no item.
            default -> {
                player.sendMessage("§cUnknown enchantment.");
                return true;
            }
        }

        // The name and flag were set on the meta object, and setting it back puts them on the
        // book.
        book.setItemMeta(meta);
        player.getInventory().addItem(book);
        player.sendMessage("§aCustom enchant book given!");

        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {

        if (args.length == 1) {
            // These names match the switch cases above.
            return Arrays.asList("spawnerminer", "replanter", "autosmelt", "magnet");
        }

        // No suggestions are offered after the first argument.
        return List.of();
    }
}
