// Stand-in for Bukkit's AnvilInventory: the two input slots.
package org.bukkit.inventory;

public class AnvilInventory {
    private final ItemStack first;
    private final ItemStack second;

    public AnvilInventory(ItemStack first, ItemStack second) {
        this.first = first;
        this.second = second;
    }

    public ItemStack getFirstItem() { return first; }
    public ItemStack getSecondItem() { return second; }
}
