/*
 * Stores custom enchantments as byte flags in items' persistent data. An anvil copies each flag it
 * finds on an enchanted book onto the item in the first slot. Break handlers then read the flags
 * on the main-hand tool to smelt ores into ingots, turn spawners into items that remember their
 * mob type, and replant grown crops. The mob type stored on a mined spawner is read back when that
 * item is placed. Every key is a static field set by the constructor, so an instance must exist
 * before anything reads those keys.
 */
package customenchant.customenchant;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.block.data.Ageable;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.PrepareAnvilEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

public class EnchantListener implements Listener {

    /**
     * These are null until the constructor runs; the same name under this plugin's namespace gives
     * a key equal to the one Magnet and BlockBreakListener create, so all of them match the same
     * tag.
     */
    public static NamespacedKey SPAWNER_MINER;
    public static NamespacedKey REPLANTER;
    public static NamespacedKey SPAWNER_TYPE;
    public static NamespacedKey AUTOSMELT;
    public static NamespacedKey MAGNET;

    public EnchantListener(Customenchant plugin) {
        SPAWNER_MINER = new NamespacedKey(plugin, "spawner_miner");
        REPLANTER = new NamespacedKey(plugin, "replanter");
        SPAWNER_TYPE = new NamespacedKey(plugin, "spawner_type");
        AUTOSMELT = new NamespacedKey(plugin, "autosmelt");
        MAGNET = new NamespacedKey(plugin, "magnet");
    }

    // -------------------------------------------------
    // ANVIL ENCHANT HANDLER
    // -------------------------------------------------
    @EventHandler
    public void onAnvil(PrepareAnvilEvent event) {

        // The first slot holds the item being enchanted and the second holds the book; if either
        // is empty, the handler ends.
        ItemStack item = event.getInventory().getFirstItem();
        ItemStack book = event.getInventory().getSecondItem();

        if (item == null || book == null) return;
        if (book.getType() != Material.ENCHANTED_BOOK) return;

        ItemMeta bookMeta = book.getItemMeta();
        ItemMeta itemMeta = item.getItemMeta();

        // With no meta there is no container to read from or write to.
        if (bookMeta == null || itemMeta == null) return;

        // Only the flag's presence matters: each flag found is written onto the item as byte 1,
        // and a flag the item already has is simply written again.
        if (bookMeta.getPersistentDataContainer().has(SPAWNER_MINER, PersistentDataType.BYTE)) {
            itemMeta.getPersistentDataContainer().set(SPAWNER_MINER, PersistentDataType.BYTE, (byte) 1);
        }

        if (bookMeta.getPersistentDataContainer().has(REPLANTER, PersistentDataType.BYTE)) {
            itemMeta.getPersistentDataContainer().set(REPLANTER, PersistentDataType.BYTE, (byte) 1);
        }
        if (bookMeta.getPersistentDataContainer().has(AUTOSMELT, PersistentDataType.BYTE)) {
            itemMeta.getPersistentDataContainer().set(AUTOSMELT, PersistentDataType.BYTE, (byte) 1);
        }

        if (bookMeta.getPersistentDataContainer().has(MAGNET, PersistentDataType.BYTE)) {
            itemMeta.getPersistentDataContainer().set(MAGNET, PersistentDataType.BYTE, (byte) 1);
        }
        // A book that adds no tag leaves the anvil's own result alone.
        if (itemMeta.equals(item.getItemMeta())) return;
        // The clone leaves the item in the first slot unchanged; only the result slot gets the
        // tagged copy.
        ItemStack result = item.clone();
        result.setItemMeta(itemMeta);

        // Replaces the result the anvil computed for these two items.
        event.setResult(result);
    }


    // -------------------------------------------------
    // AUTOSMELT (iron, gold, copper 1:1)
    // -------------------------------------------------
    @EventHandler(ignoreCancelled = true)
    public void onBlockBreak(BlockBreakEvent event) {

        ItemStack tool = event.getPlayer().getInventory().getItemInMainHand();
        if (!tool.hasItemMeta()) return;

        ItemMeta meta = tool.getItemMeta();

        // Magnet is read here only to choose where the ingot goes; without autosmelt the break is
        // left untouched.
        boolean autosmelt = meta.getPersistentDataContainer().has(AUTOSMELT, PersistentDataType.BYTE);
        boolean magnet = meta.getPersistentDataContainer().has(MAGNET, PersistentDataType.BYTE);

        if (!autosmelt) {
            return;
        }

        Material block = event.getBlock().getType();

        // Map Ore → Ingot
        Map<Material, Material> smeltMap = new HashMap<>();
        smeltMap.put(Material.IRON_ORE, Material.IRON_INGOT);
        smeltMap.put(Material.DEEPSLATE_IRON_ORE, Material.IRON_INGOT);
        smeltMap.put(Material.GOLD_ORE, Material.GOLD_INGOT);
        smeltMap.put(Material.DEEPSLATE_GOLD_ORE, Material.GOLD_INGOT);
        smeltMap.put(Material.COPPER_ORE, Material.COPPER_INGOT);
        smeltMap.put(Material.DEEPSLATE_COPPER_ORE, Material.COPPER_INGOT);

        if (!smeltMap.containsKey(block)) return;

        event.setDropItems(false); // Hindari drop mentah

        // Exactly one ingot is made per ore block.
        ItemStack drop = new ItemStack(smeltMap.get(block));

        if (magnet) {
            // Langsung masuk inventory jika ada MAGNET
            HashMap<Integer, ItemStack> left = event.getPlayer().getInventory().addItem(drop);

            // Jika inventory penuh → drop ke dunia
            if (!left.isEmpty()) {
                // The drop is a single item, so a non-empty leftover is the whole ingot, and
                // dropping it unchanged loses nothing.
                event.getBlock().getWorld().dropItemNaturally(event.getBlock().getLocation(), drop);
            }

        } else {
            // Tanpa MAGNET → drop di dunia seperti biasa
            event.getBlock().getWorld().dropItemNaturally(event.getBlock().getLocation(), drop);
        }
    }

    // -------------------------------------------------
    // SPAWNER MINER (Punch Spawner → Item + Simpan Mob Type)
    // -------------------------------------------------
    @EventHandler(ignoreCancelled = true)
    public void onSpawnerBreak(BlockBreakEvent event) {

        ItemStack tool = event.getPlayer().getInventory().getItemInMainHand();
        if (!tool.hasItemMeta()) return;

        // Both the tag check and the spawner check must pass, or the spawner breaks normally.
        if (!tool.getItemMeta().getPersistentDataContainer().has(SPAWNER_MINER, PersistentDataType.BYTE)) return;
        if (event.getBlock().getType() != Material.SPAWNER) return;

        event.setDropItems(false);

        // The cast holds because the block type was just checked to be a spawner.
        CreatureSpawner spawner = (CreatureSpawner) event.getBlock().getState();
        ItemStack drop = new ItemStack(Material.SPAWNER);

        ItemMeta meta = drop.getItemMeta();

        // Stores the entity type's enum name, for example ZOMBIE, as a string that onPlace turns
        // back with valueOf.
        meta.getPersistentDataContainer().set(
                SPAWNER_TYPE,
                PersistentDataType.STRING,
                spawner.getSpawnedType().name()
        );

        drop.setItemMeta(meta);

        event.getBlock().getWorld().dropItemNaturally(event.getBlock().getLocation(), drop);
    }

    @EventHandler
    public void onPlace(BlockPlaceEvent event) {
        // Only spawners placed from items that carry a stored type are changed; plain spawners
        // keep their default.
        if (event.getBlock().getType() != Material.SPAWNER) return;
        ItemStack item = event.getItemInHand();
        if (!item.hasItemMeta()) return;

        String type = item.getItemMeta()
                .getPersistentDataContainer()
                .get(SPAWNER_TYPE, PersistentDataType.STRING);

        if (type == null) return;

        CreatureSpawner spawner = (CreatureSpawner) event.getBlock().getState();
        // valueOf throws IllegalArgumentException if the stored name is not an EntityType
        // constant.
        spawner.setSpawnedType(EntityType.valueOf(type));
        // The state is a snapshot, and without update the new type never reaches the placed block.
        spawner.update();
    }

    // -------------------------------------------------
    // REPLANTER (Bibit langsung replanting otomatis)
    // -------------------------------------------------
    @EventHandler(ignoreCancelled = true)
    public void onCropBreak(BlockBreakEvent event) {

        ItemStack tool = event.getPlayer().getInventory().getItemInMainHand();
        if (!tool.hasItemMeta()) return;

        if (!tool.getItemMeta().getPersistentDataContainer().has(REPLANTER, PersistentDataType.BYTE)) return;

        if (!(event.getBlock().getBlockData() instanceof Ageable age)) return;
        // Crops that are not fully grown break normally and are not replanted.
        if (age.getAge() < age.getMaximumAge()) return;

        Material crop = event.getBlock().getType();

        // The plugin is looked up by the name CustomEnchant; after one tick the broken block, now
        // air, is set back to the crop type and reset to age 0.
        Bukkit.getScheduler().runTaskLater(Bukkit.getPluginManager().getPlugin("CustomEnchant"), () -> {
            event.getBlock().setType(crop);
            Ageable newAge = (Ageable) event.getBlock().getBlockData();
            newAge.setAge(0);
            event.getBlock().setBlockData(newAge);
        }, 1L);
    }
}
