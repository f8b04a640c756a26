/*
 * Pulls items near a broken block into the breaker's inventory when the main-hand tool carries the
 * magnet flag. One tick after the break, each item entity within two blocks of the block's
 * location is offered to the player's inventory. Items that fit fully are removed from the world,
 * and the rest keep only the leftover amount. This includes items that other handlers drop for the
 * same break, such as a mined spawner.
 */
package customenchant.customenchant;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.Item;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

public class Magnet implements Listener {

    /**
     * Built from the name magnet, so it equals EnchantListener.MAGNET and both read the same flag.
     */
    public static NamespacedKey MAGNET;

    public Magnet(Customenchant plugin) {
        MAGNET = new NamespacedKey(plugin, "magnet");
    }

    @EventHandler(ignoreCancelled = true)
    public void onBreak(BlockBreakEvent event) {

        ItemStack tool = event.getPlayer().getInventory().getItemInMainHand();
        if (!tool.hasItemMeta()) return;

        ItemMeta meta = tool.getItemMeta();
        if (!meta.getPersistentDataContainer().has(MAGNET, PersistentDataType.BYTE)) return;

        // The delay lets the block's drops spawn as entities before the sweep; the plugin is found
        // by the name CustomEnchant.
        Bukkit.getScheduler().runTaskLater(Bukkit.getPluginManager().getPlugin("CustomEnchant"), () -> {
            // Half-sizes of 2 make a 4 by 4 by 4 box around the block's corner location, so drops
            // left nearby from earlier breaks are collected too.
            event.getBlock().getWorld().getNearbyEntities(
                    event.getBlock().getLocation(), 2d, 2d, 2d
            ).forEach(entity -> {
                if (entity instanceof Item item) {
                    HashMap<Integer, ItemStack> left = event.getPlayer().getInventory().addItem(item.getItemStack());
                    // Keep whatever did not fit in the inventory lying on the ground
                    if (left.isEmpty()) {
                        item.remove();
                    } else {
                        // One stack was offered, so the leftover map has a single entry, and the
                        // item on the ground shrinks to that amount; for 64 cobblestone with room
                        // for 40, 24 stay.
                        item.setItemStack(left.values().iterator().next());
                    }
                }
            });
        }, 1L);
    }
}
