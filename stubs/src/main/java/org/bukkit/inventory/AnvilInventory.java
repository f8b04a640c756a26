// Stand-in for Bukkit's AnvilInventory: the two input slots.
package org.bukkit.inventory;

public record AnvilInventory(ItemStack getFirstItem, ItemStack getSecondItem) {}
