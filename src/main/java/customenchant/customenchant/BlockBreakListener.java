/*
 * Reacts to block breaks made with a main-hand tool that carries persistent tags. A spawner-miner
 * tool turns a broken spawner into a plain spawner item in place of the normal drops. A replanter
 * tool on a fully grown crop sets the same crop back one tick later at age zero. Both checks read
 * the tool's persistent data container with the keys this class's constructor creates.
 */
package customenchant.customenchant;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.block.Block;
import org.bukkit.block.data.Ageable;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

public class BlockBreakListener implements Listener {

    /**
     * These are static but stay null until an instance is constructed; the names under the
     * plugin's namespace give keys equal to the ones EnchantListener builds from the same names.
     */
    public static NamespacedKey SPAWNER_MINER_KEY;
    public static NamespacedKey REPLANTER_KEY;

    private final Customenchant plugin;

    public BlockBreakListener(Customenchant plugin) {
        this.plugin = plugin;
        SPAWNER_MINER_KEY = new NamespacedKey(plugin, "spawner_miner");
        REPLANTER_KEY = new NamespacedKey(plugin, "replanter");
    }

    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {

        ItemStack tool = event.getPlayer().getInventory().getItemInMainHand();
        // A tool with no meta cannot carry a tag, so bare items and empty hands stop here.
        if (!tool.hasItemMeta()) return;

        ItemMeta meta = tool.getItemMeta();
        Block block = event.getBlock();

        // SPAWNER MINER
        if (block.getType() == Material.SPAWNER &&
                meta.getPersistentDataContainer().has(SPAWNER_MINER_KEY, PersistentDataType.BYTE)) {

            // Cancels the block's own drops; the spawner item is dropped by hand instead.
            event.setDropItems(false);

            ItemStack drop = new ItemStack(Material.SPAWNER);

            block.getWorld().dropItemNaturally(block.getLocation(), drop);
            // Returning keeps the replanter branch from also running on the same break.
            return;
        }

        // REPLANTER (replant 1 tick after breaking a fully grown crop)
        if (block.getBlockData() instanceof Ageable age) {
            if (!meta.getPersistentDataContainer().has(REPLANTER_KEY, PersistentDataType.BYTE)) return;
            // Only fully grown crops replant; for wheat, whose maximum age is 7, a break at age 6
            // returns here.
            if (age.getAge() < age.getMaximumAge()) return;

            Material crop = block.getType();

            // The one-tick delay lets the break finish and leave air; setting the type then places
            // a fresh crop, whose data is read back and forced to age 0.
            Bukkit.getScheduler().runTaskLater(plugin, () -> {
                block.setType(crop);
                Ageable newAge = (Ageable) block.getBlockData();
                newAge.setAge(0);
                block.setBlockData(newAge);
            }, 1L);
        }
    }
}
