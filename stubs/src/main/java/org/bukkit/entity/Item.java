// Stand-in for Bukkit's Item: an item stack lying in the world.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

public class Item extends Entity {
    private final World world;
    /**
     * Fixed for the item's whole life, whereas items in the game fall and move.
     */
    private final Location location;
    private ItemStack stack;

    public Item(World world, Location location, ItemStack stack) {
        this.world = world;
        this.location = location;
        this.stack = stack;
    }

    public Location getLocation() { return location; }
    public ItemStack getItemStack() { return stack; }
    public void setItemStack(ItemStack stack) { this.stack = stack; }
    public void remove() { world.getItems().remove(this); }

    @Override
    public String toString() { return stack + " at " + location; }
}
