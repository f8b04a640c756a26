// Stand-in for Bukkit's ItemStack: a material, an amount and a meta kept as a copy.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {
    private final Material type;
    private int amount;
    private ItemMeta meta;

    public ItemStack(Material type) { this(type, 1); }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() { return type; }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }
    public boolean hasItemMeta() { return meta != null; }
    /**
     * Never null here, even for AIR, where Bukkit returns null.
     */
    public ItemMeta getItemMeta() { return meta == null ? new ItemMeta() : meta.clone(); }

    public void setItemMeta(ItemMeta meta) { this.meta = meta == null ? null : meta.clone(); }

    /**
     * Throws on a null argument, where Bukkit's answers false.
     */
    public boolean isSimilar(ItemStack other) { return type == other.type && getItemMeta().equals(other.getItemMeta()); }

    @Override
    public ItemStack clone() {
        ItemStack copy = new ItemStack(type, amount);
        copy.meta = meta;
        return copy;
    }

    @Override
    public String toString() { return type + " x" + amount + (meta == null ? "" : " " + meta); }
}
