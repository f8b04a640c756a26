// Stand-in for Bukkit's PersistentDataContainer: tag values by key.
package org.bukkit.persistence;

import java.util.HashMap;

import org.bukkit.NamespacedKey;

public class PersistentDataContainer extends HashMap<NamespacedKey, Object> {
    /**
     * Ignores the type, whereas Bukkit also checks the type of the stored value.
     */
    public <P, C> boolean has(NamespacedKey key, PersistentDataType<P, C> type) { return containsKey(key); }

    @SuppressWarnings("unchecked")
    public <P, C> C get(NamespacedKey key, PersistentDataType<P, C> type) { return (C) get(key); }

    public <P, C> void set(NamespacedKey key, PersistentDataType<P, C> type, C value) { put(key, value); }
}
