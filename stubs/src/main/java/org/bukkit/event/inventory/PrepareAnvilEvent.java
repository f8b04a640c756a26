// Stand-in for Bukkit's PrepareAnvilEvent: an anvil working out its result.
package org.bukkit.event.inventory;

import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.ItemStack;

public class PrepareAnvilEvent {
    private final AnvilInventory inventory;
    /**
     * Starts empty, whereas Bukkit's starts with the game's own result.
     */
    private ItemStack result;

    public PrepareAnvilEvent(AnvilInventory inventory) { this.inventory = inventory; }

    public AnvilInventory getInventory() { return inventory; }
    public ItemStack getResult() { return result; }
    public void setResult(ItemStack result) { this.result = result; }
}
