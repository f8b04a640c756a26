// Stand-in for Bukkit's World: blocks by x y z and the items lying in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {
    private final Map<Location, Block> blocks = new HashMap<>();
    private final List<Item> items = new ArrayList<>();

    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(new Location(x, y, z), l -> new Block(this, l));
    }

    public List<Item> getItems() { return items; }

    public Item dropItemNaturally(Location l, ItemStack stack) {
        // Always places the item at the block's centre, whereas Bukkit adds a random offset.
        Item item = new Item(this, new Location(l.x() + .5, l.y() + .5, l.z() + .5), stack.clone());
        items.add(item);
        return item;
    }

    public Collection<Entity> getNearbyEntities(Location l, double dx, double dy, double dz) {
        // Searches only dropped items, whereas Bukkit's search covers every kind of entity.
        return items.stream().filter(e -> Math.abs(e.getLocation().x() - l.x()) <= dx
                && Math.abs(e.getLocation().y() - l.y()) <= dy && Math.abs(e.getLocation().z() - l.z()) <= dz).map(Entity.class::cast).toList();
    }
}
