// Stand-in for Bukkit's ItemMeta: a display name and a tag container.
package org.bukkit.inventory.meta;

import java.util.Objects;

import org.bukkit.persistence.PersistentDataContainer;

/**
 * Holds only a display name and tags, whereas Bukkit's ItemMeta is an interface that also carries
 * lore, enchantments and more.
 */
public class ItemMeta implements Cloneable {
    private String displayName;
    private PersistentDataContainer data = new PersistentDataContainer();

    public PersistentDataContainer getPersistentDataContainer() { return data; }
    public void setDisplayName(String name) { displayName = name; }

    @Override
    public ItemMeta clone() {
        ItemMeta copy = new ItemMeta();
        copy.displayName = displayName;
        copy.data.putAll(data);
        return copy;
    }

    @Override
    public boolean equals(Object o) { return o instanceof ItemMeta m && Objects.equals(displayName, m.displayName) && data.equals(m.data); }

    @Override
    public int hashCode() { return Objects.hash(displayName, data); }

    @Override
    public String toString() { return (displayName == null ? "" : displayName + " ") + data; }
}
